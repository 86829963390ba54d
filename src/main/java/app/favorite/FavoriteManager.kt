/*
 * Keeps a local favorites store in step with the remote favorites service and exposes folder and
 * favorite operations to the rest of the app. Most writes go to the repository first and reach the
 * database only if that call returns, so a remote failure leaves local data untouched. Reads try
 * the remote side, refresh the database, then answer from the database, so stored data is still
 * returned when offline. Some methods report failures as false, a snackbar or a log entry, while
 * the ones marked with @Throws let repository errors reach the caller.
 */
package app.favorite

import app.core.ui.ErrorSnackBar
import app.favorite.crypto.FavoriteDataBase
import app.repository.FavoriteRepository
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.favorite.Favorite
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import com.capgemini.oscar.api.models.favorite.FavoriteFolderBody
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FavoriteManager(
        private val favoriteDataBase: FavoriteDataBase,
        private val favoriteConverter: FavoriteConverter,
        private val repository: FavoriteRepository,
        private val snackBarDisplayer: ErrorSnackBar,
) : Refresher {

    override suspend fun refresh() = favoriteDataBase.refresh()

    @Throws(MissingMandatoryFieldException::class, NoInternetException::class, ParsingException::class, ServerException::class)
    suspend fun addFolder(folder: FavoriteFolder): FavoriteFolder {
        val body = FavoriteFolderBody(null, folder.name, folder.color)
        val persistedFolder = repository.createFolder(body)
        return favoriteDataBase.addFolder(persistedFolder)
    }

    suspend fun addToFavorites(savable: FavoriteSavable, folderId: Long): Boolean {
        // Any exception, including a repository error, shows a snackbar and yields false. On
        // success the result is whatever the database insert returns.
        return try {
            val favoriteId = savable.favoriteId
            val favoriteType = favoriteConverter.typeFromKind(savable)
            val favorite = repository.addToFavorite(favoriteId, folderId, favoriteType)

            favoriteDataBase.addToFavorites(favorite, folderId)
        } catch (e: Exception) {
            snackBarDisplayer.postError(
                    ErrorSnackBar.ErrorMessage(
                            e.message ?: "Oups ! An error occurred.",
                            showLogo = false
                    )
            )
            false
        }
    }

    //Will remove elements from database that doesn't appear into online folders
    suspend fun cleanDatabase(folders: List<FavoriteFolder>) = folders.run {
        val localFolders = favoriteDataBase.getFolders()

        localFolders
                .filter { local -> none { it.favoriteId == local.favoriteId } }
                .forEach { favoriteDataBase.deleteFolder(it.favoriteId) }

        forEach { folder ->
            val favorites = favoriteDataBase.getFavorites(folder.id)

            favorites.forEach {
                // If the remote folder's favorites list is null, firstOrNull gives null, so every
                // local favorite of that folder is deleted.
                if (folder.favorites?.firstOrNull { favorite -> favorite.favoriteId == it.favoriteId } == null) {
                    favoriteDataBase.deleteFavorite(it)
                }
            }
        }
    }

    suspend fun deleteFavorite(savable: FavoriteSavable): Boolean {
        // A favorite missing locally makes !! throw, which is caught and returns false. If the
        // remote delete fails, the local entry is kept.
        return try {
            val favorite = favoriteDataBase.findFavorite(savable)
            repository.deleteFavorite(favorite!!.favoriteIds)

            favoriteDataBase.deleteFavorite(savable)

            true
        } catch (e: Exception) {
            false
        }
    }

    @Throws(MissingMandatoryFieldException::class, NoInternetException::class, ParsingException::class, ServerException::class)
    suspend fun deleteFolder(folderId: Long) = favoriteDataBase.run {
        // The contents and the default folder are read before the folder is deleted. After the
        // local delete, they could no longer be looked up.
        val favorites = getFavorites(folderId)
        val defaultFolder = findDefaultFolder()

        repository.deleteFolder(folderId)
        deleteFolder(folderId)

        // Inside run, these unqualified calls resolve against favoriteDataBase before this
        // manager. Orphaned favorites move to the default folder's tagId, or are dropped if no
        // default folder exists.
        favorites.forEach {
            if (defaultFolder != null) {
                addToFavorites(it, defaultFolder.tagId)
            } else {
                deleteFavorite(it)
            }
        }
    }

    suspend fun getFolder(folderId: Long): FavoriteFolder? = favoriteDataBase.run {
        try {
            // Any fetch or store failure is only logged. The stored copy is returned either way,
            // and it is null if the folder was never stored.
            repository.getFavoriteFromFolders(folderId).also { addFolder(it) }
        } catch (e: Exception) {
            Timber.tag("Favorite").e(e)
        }


        return@run getFolder(folderId)
    }

    suspend fun getFolders(): List<FavoriteFolder> = withContext(Dispatchers.IO) {
        try {
            repository.getFavoriteFolders().also {
                // Stale local data is pruned before the remote folders are written. The final read
                // then reflects the remote state, or the old local state if the fetch failed.
                cleanDatabase(it)

                it.forEach { folder -> favoriteDataBase.addFolder(folder) }
            }
        } catch (e: Exception) {
            Timber.tag("Favorite").e(e)
        }


        return@withContext favoriteDataBase.getFolders()
    }

    suspend fun getStoredFolders(): List<FavoriteFolder> {
        return favoriteDataBase.getFolders()
    }

    suspend fun isFavorite(savable: FavoriteSavable): Boolean {
        return favoriteDataBase.isFavorite(savable)
    }

    @Throws(MissingMandatoryFieldException::class, NoInternetException::class, ParsingException::class)
    suspend fun moveToAnotherFolder(folderId: Long, savables: List<FavoriteSavable>) {
        // If the target folder is not stored locally, the method returns without any remote call.
        val folder = favoriteDataBase.getFolder(folderId) ?: return

        val favorites = mutableListOf<Favorite>()
        val ids = mutableListOf<Long>()

        savables.forEach {
            // Savables with no local favorite are skipped.
            favoriteDataBase.findFavorite(it)?.let { favorite ->
                favorites.add(favorite)
                ids.add(favorite.favoriteIds)
            }
        }

        // The folder's existing ids are appended, so the body lists the folder's full contents.
        // For example, moving favorites 3 and 4 into a folder holding 7 sends [3, 4, 7].
        folder.favorites?.forEach { ids.add(it.favoriteIds) }

        val body = FavoriteFolderBody(ids, folder.name, folder.color)

        repository.moveToAnotherFolder(folderId, body)
        favoriteDataBase.moveToAnotherFolder(folderId, favorites)
    }
}
