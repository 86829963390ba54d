package app.favorite.crypto

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.ui.UserManager
import app.data.folder.ItemDao
import app.data.folder.TagDao
import app.favorite.FavoriteConverter
import app.favorite.Refresher
import app.storage.model.ColorTag
import app.storage.model.StoredItem
import app.ui.bindings.DateUtils
import com.capgemini.oscar.api.models.favorite.Favorite
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.storage.favorite.database.AppDatabase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date

/**
 * Stores favorites and folders in a Room database,
 * with the favorite payloads encrypted
 */
class FavoriteDataBase(
    private val application: Application,
    private val moshi: Moshi,
    private val userManager: UserManager,
    private val favoriteConverter: FavoriteConverter,
    private val encryptionDataTransformer: SecureStore,
) : Refresher {

    /**
     * The instance of the database [RoomDatabase]
     */
    private var database: RoomDatabase? = null
    private var favoriteDao: ItemDao? = null
    private var folderDao: TagDao? = null

    /**
     * Both DAOs are nulled, so the next createDatabaseIfEmpty reinitialises the store and reopens
     * the database. A call already holding a DAO reference keeps using it after the close.
     */
    override suspend fun refresh() {
        favoriteDao = null
        folderDao = null
        database?.close()
        database = null
        encryptionDataTransformer.clear()
    }

    /**
     * Add a new folder [ColorTag] to the database
     * @param favoriteFolder favorite folder to save
     * @return created folder
     */
    suspend fun addFolder(favoriteFolder: FavoriteFolder): FavoriteFolder {
        createDatabaseIfEmpty()

        coroutineScope {
            withContext(Dispatchers.IO) {
                // Contained favorites are written before the folder row itself.
                favoriteFolder.favorites?.forEach {
                    addToFavorites(it, favoriteFolder.id)
                }
                val colorTag = ColorTag(
                    tagId = favoriteFolder.favoriteId,
                    color = favoriteFolder.color,
                    modifiedAt = DateUtils.parseDate(favoriteFolder.modifiedAt),
                    name = favoriteFolder.name,
                    isEnabled = favoriteFolder.isDeletable
                )
                try {
                    // A failed tag insert is only logged; the input folder is returned unchanged.
                    folderDao?.insertTag(colorTag)

                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        }

        return favoriteFolder
    }

    /**
     * Add a new favorite to the folder with id [folderId]
     * @param favorite object implementing [FavoriteSavable] interface
     * @param folderId the folder id
     */
    suspend fun addToFavorites(favorite: FavoriteSavable, folderId: Long): Boolean {
        createDatabaseIfEmpty()

        coroutineScope {
            withContext(Dispatchers.IO) {
                // The cast throws if the argument is not a Favorite. Nothing in this method
                // catches it, so it reaches the caller.
                val savableItem = favorite as Favorite
                // Data that is already a FavoriteSavable is used as is; otherwise the converter
                // builds it from the raw favorite.
                val savable: FavoriteSavable = when (savableItem.data) {
                    is FavoriteSavable -> savableItem.data as FavoriteSavable
                    else -> favoriteConverter.parseFavorite(savableItem)!!
                }

                // A Favorite supplies its own dates. Other savables take them from the copy
                // already stored, if any.
                val createDate = getCreateDate(favorite)
                val modifyDate = getModifyDate(favorite)
                val kind = favoriteConverter.kindFromType(savableItem.type)

                val json = kind.toJson(moshi, savable)
                // When encrypt returns null, a fixed literal is stored, so payload is never null.
                val encrypted = encryptionDataTransformer.encrypt(json) ?: "Oh my boy"
                val element = StoredItem(
                    id = savableItem.favoriteIds,
                    itemId = savable.favoriteId.toInt(),
                    folderId = folderId,
                    kind = savableItem.type,
                    createdAt = createDate,
                    modifiedAt = modifyDate,
                    payload = encrypted
                )
                try {
                    // Insert errors are only logged; the method returns true regardless.
                    favoriteDao?.insertItem(element)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        }
        return true
    }

    /**
     * Create database if no exists or db instance is null
     */
    suspend fun createDatabaseIfEmpty() {
        // A null in any of the three fields triggers a full initialize, which also re-inits the
        // secure store.
        if (database == null || favoriteDao == null || folderDao == null) {
            initialize(userManager.email ?: "")
        }
    }

    suspend fun createDatabase(dbName: String) {
        val dbInstance = Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            dbName + "_bdd"
        )
            .fallbackToDestructiveMigration()
            .build()

        database = dbInstance
        favoriteDao = dbInstance.itemDao()
        folderDao = dbInstance.tagDao()
    }


    /**
     * Converts [StoredItem] to [Favorite]
     * @param element element to convert
     * @return [Favorite]
     */
    private fun toFavorite(element: StoredItem): Favorite? {
        try {
            // A null decrypt result, or any exception while decrypting or parsing, yields null.
            // List readers then skip the row.
            val string = encryptionDataTransformer.decrypt(element.payload)

            string?.let {
                val kind = favoriteConverter.kindFromType(element.kind)
                val fsavable = kind.parseJson(moshi, it)
                return Favorite(
                    favoriteIds = element.id,
                    itemId = element.itemId,
                    folderId = element.folderId,
                    type = element.kind,
                    createAt = DateUtils.formatIsoGmt(element.createdAt),
                    modifiedAt = DateUtils.formatIsoGmt(element.modifiedAt),
                    data = fsavable as FavoriteSavable
                )
            }
        } catch (e: Exception) {
            Timber.tag("Favorite").d(e)
        }
        return null
    }

    /**
     * Delete a [FavoriteSavable] from db
     * @param elem this can be [FavoriteSavable] or [Favorite]
     */
    suspend fun deleteFavorite(elem: FavoriteSavable): Boolean {
        var success = false
        try {
            createDatabaseIfEmpty()
            var itemId = -1L

            // A Favorite carries its own id. Any other savable is looked up, and a miss throws
            // inside the outer try, giving false.
            try {
                itemId = (elem as Favorite).favoriteId
            } catch (cast: Exception) {
                itemId = findItem(elem)!!.id
            }

            favoriteDao?.deleteItem(itemId = itemId)
            success = true

        } catch (e: Exception) {
            success = false
        }

        return success
    }

    /**
     * Delete a [FavoriteFolder] from db
     * @param folderId folder id to delete
     */
    suspend fun deleteFolder(folderId: Long) {
        createDatabaseIfEmpty()
        folderDao?.deleteTag(folderId)
    }

    /**
     * Find default folder
     * @return found folder or null
     */
    suspend fun findDefaultFolder(): ColorTag? {
        createDatabaseIfEmpty()
        return folderDao?.getFirstTag()
    }

    /**
     * Find [Favorite] by [FavoriteSavable]
     * @param favorite the [FavoriteSavable] to found
     * @return found [Favorite] or null
     */
    suspend fun findFavorite(favorite: FavoriteSavable): Favorite? =
        withContext(Dispatchers.Default) {
            createDatabaseIfEmpty()

            val req = findItem(favorite)

            val favo = when (req) {
                null -> null
                else -> async {
                    return@async toFavorite(req)
                }
            }

            favo?.await()
        }

    /**
     * Find the saved item by [FavoriteSavable]
     * @param favorite the [FavoriteSavable] to found
     * @return found [StoredItem] or null
     */
    suspend fun findItem(favorite: FavoriteSavable): StoredItem? {
        createDatabaseIfEmpty()

        return favoriteDao?.let { dao ->
            val req = dao.getItemsByTag(favorite.favoriteId)
            when (req) {
                null -> null
                else -> {
                    val toCheck = req.find {
                        favoriteConverter.kindFromType(it.kind) == favorite.favoriteKind
                    }

                    toCheck
                }
            }
        }
    }

    /**
     * Get createdAt date of the [FavoriteSavable]
     * @param favorite
     * @return the created date
     */
    suspend fun getCreateDate(favorite: FavoriteSavable): Date {
        // The stored copy is fetched even when the argument is a Favorite, though only other
        // savables use it.
        val req = findFavorite(favorite)
        return when (favorite) {
            is Favorite -> DateUtils.parseDate(favorite.createAt)
            else -> DateUtils.parseDate(req?.createAt)
        }
    }

    /**
     * Get a list of [Favorite] by folder id
     * @param folderId
     * @return favorites list
     */
    suspend fun getFavorites(folderId: Long): List<Favorite> =
        withContext(Dispatchers.Default) {
            createDatabaseIfEmpty()
            // Rows are decoded in parallel on the Default dispatcher.
            val rooms = favoriteDao?.getItemsBefore(folderId) ?: emptyList()
            val favos = rooms.map {
                async { toFavorite(it) }
            }

            val favorites = ArrayList<Favorite>()
            // Awaiting in list order keeps the DAO order; rows that fail to decode are dropped.
            favos.forEach {
                val favorite = it.await()
                favorite?.let { favorites += it }
            }
            favorites
        }

    /**
     * Get [FavoriteFolder] by folder id
     * @param folderId
     * @return folder or null
     */
    suspend fun getFolder(folderId: Long): FavoriteFolder? {
        createDatabaseIfEmpty()
        val rooms = favoriteDao?.getItemsBefore(folderId)
        var fav = getFavorites(folderId)

        var result: FavoriteFolder? = null
        folderDao?.getTag(folderId)?.let {
            result = FavoriteFolder(
                id = it.tagId,
                name = it.name,
                color = it.color,
                totalElements = rooms?.size ?: 0,
                modifiedAt = DateUtils.formatIsoGmt(it.modifiedAt),
                favorites = fav,
                isDeletable = it.isEnabled
            )
        }

        return result
    }

    /**
     * Get all [FavoriteFolder] of the database
     * @return all folders
     */
    suspend fun getFolders(): List<FavoriteFolder> {
        createDatabaseIfEmpty()
        var folders: MutableList<FavoriteFolder> = ArrayList()
        folderDao?.getAllTags()?.forEach { f ->
            run {
                val favo = getFavorites(f.tagId)
                folders.add(
                    FavoriteFolder(
                        id = f.tagId,
                        name = f.name,
                        color = f.color,
                        totalElements = favo.size,
                        modifiedAt = DateUtils.formatIsoGmt(f.modifiedAt),
                        favorites = favo,
                        isDeletable = f.isEnabled
                    )
                )
            }
        }

        return folders
    }

    /**
     * Get modifyDate of the [FavoriteSavable]
     * @param favorite
     * @return the modified date
     */
    suspend fun getModifyDate(favorite: FavoriteSavable): Date {
        val req = findFavorite(favorite)
        return when (favorite) {
            is Favorite -> DateUtils.parseDate(favorite.modifiedAt)
            else -> DateUtils.parseDate(req?.modifiedAt)
        }
    }

    /**
     * Check [FavoriteSavable] if exists
     * @param favorite
     * @return true if the favorite is stored
     */
    suspend fun isFavorite(favorite: FavoriteSavable) = findItem(favorite) != null

    /**
     * Move a list of [FavoriteSavable] to another folder
     * @param folderId
     * @param toCopy
     */
    suspend fun moveToAnotherFolder(folderId: Long, toCopy: List<FavoriteSavable>) {
        // Each item is passed through addToFavorites with folderId as its sourceId.
        toCopy.forEach { addToFavorites(it, folderId) }
    }

    /**
     * Initialize the encryption store,
     * then open or create the database
     * @param folder
     */
    suspend fun initialize(folder: String) {
        // The store is initialised before the database opens, so decrypt works for the first read.
        // Both are keyed by the same folder string.
        encryptionDataTransformer.init(folder)
        createDatabase(folder)
    }
}
