/*
 * Exposes favorite and favorite-folder operations as suspend functions that each switch to
 * Dispatchers.IO, run a single MainApi call inside catchCommonExceptions and return that call's
 * result unchanged. The only state is the injected api reference, so the methods share nothing and
 * can be called in any order. Each call suspends the caller until the request ends, then resumes
 * in the caller's context with either the value or a thrown exception.
 */
package app.repository

import com.capgemini.oscar.api.GenericPostResponse
import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.favorite.Favorite
import com.capgemini.oscar.api.models.favorite.FavoriteBody
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import com.capgemini.oscar.api.models.favorite.FavoriteFolderBody
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteRepository(private val api: MainApi) {

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class
    )
    suspend fun addToFavorite(itemId: Long, folderId: Long, type: String): Favorite =
        withContext(Dispatchers.IO) {
            catchCommonExceptions {
                // Arguments are passed by name, so the body's field order (itemId, type, folderId)
                // need not match this method's parameter order.
                api.addToFavoriteAsync(
                    FavoriteBody(
                        itemId = itemId,
                        type = type,
                        folderId = folderId
                    )
                )
            }
        }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class
    )
    suspend fun getFavoriteFolders(): List<FavoriteFolder> = withContext(Dispatchers.IO) {
        catchCommonExceptions {
            api.getFavoriteFoldersAsync()
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class
    )
    suspend fun createFolder(favoriteFolderBody: FavoriteFolderBody): FavoriteFolder =
        withContext(Dispatchers.IO) {
            catchCommonExceptions {
                // The caller-built body is forwarded as is, with no checks here.
                api.createFavoriteFolderAsync(favoriteFolderBody)
            }
        }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class
    )
    suspend fun deleteFolder(folderId: Long): GenericPostResponse = withContext(Dispatchers.IO) {
        catchCommonExceptions {
            api.deleteFavoriteFolderAsync(folderId)
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class
    )
    suspend fun moveToAnotherFolder(
        folderId: Long,
        favoriteFolderBody: FavoriteFolderBody
    ): FavoriteFolder = withContext(Dispatchers.IO) {
        catchCommonExceptions {
            // The target folderId travels apart from the body, which is passed through untouched.
            api.moveToAnotherFolderAsync(folderId, favoriteFolderBody)
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class
    )
    suspend fun deleteFavorite(itemId: Long): GenericPostResponse = withContext(Dispatchers.IO) {
        catchCommonExceptions {
            api.deleteFavoriteAsync(itemId)
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class
    )
    suspend fun getFavoriteFromFolders(folderId: Long): FavoriteFolder = withContext(Dispatchers.IO) {
        catchCommonExceptions {
            // This returns one FavoriteFolder for the given id rather than a list of favorites.
            api.getFavoriteFromFolderAsync(folderId)
        }
    }
}
