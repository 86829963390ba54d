/*
 * Keeps a per-user Room database of consulted news ids, opened lazily. createDatabaseIfEmpty
 * initialises the SecureStore with the user's email and then builds a database named after it.
 * consultNews opens, inserts and closes each time, while isRead opens and leaves the database
 * open. close drops the DAO and database and clears the store, so the next call starts again from
 * initialisation.
 */
package app.news

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.ui.UserManager
import app.data.news.NewsDao
import app.favorite.crypto.SecureStore
import com.capgemini.oscar.storage.favorite.database.AppDatabase
import news.model.NewsEntity

class NewsDataBase(
    private val application: Application,
    private val userManager: UserManager,
    private val encryptionDataTransformer: SecureStore
)
{
    private var newsDao: NewsDao? = null

    private var database: RoomDatabase? = null

    /** Delete all the news. */
    suspend fun clear() {
        // With no open DAO this returns without deleting anything, because clear never opens the
        // database itself.
        val newsList = newsDao?.getAll() ?: return
        for (news in newsList) {
            // Rows whose id is null are skipped.
            news.id?.let { newsDao?.deleteById(it) }
        }
    }

    /**
     * Close the database.
     */
    suspend fun close() {
        newsDao = null
        database?.close()
        database = null
        // The store is cleared after the database is closed; the next open calls init again
        // through createDatabase.
        encryptionDataTransformer.clear()
    }

    /** Mark the news as consulted, then close the database. */
    suspend fun consultNews(id: Long) {
        try {
            createDatabaseIfEmpty()
            newsDao?.insert(NewsEntity(itemId = id))
            // Closing right after the insert means every consultation reopens the database and
            // initialises the store again.
            close()
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers cannot tell whether the news was
            // recorded.
            timber.log.Timber.e(e)
        }
    }

    /**
     * Open the database
     */
    suspend fun createDatabaseIfEmpty() {
        if (database == null || newsDao == null) {
            val email = userManager.email ?: ""
            createDatabase(email)
        }
    }

    /** Create the news database. */
    private suspend fun createDatabase(email: String) {
        encryptionDataTransformer.init(email)
        buildDatabase(email)
    }

    /** Build the news database. */
    private suspend fun buildDatabase(email: String) {
        val name = email + "_bdd"
        val tmpDB =
            Room.databaseBuilder(
                application,
                AppDatabase::class.java,
                name,
            )
        // A schema version change drops the stored rows instead of migrating them.
        tmpDB.fallbackToDestructiveMigration()
        val db = tmpDB.build()
        database = db
        newsDao = db.newsDao()
    }

    /**
     * Is news already read ?
     */
    suspend fun isRead(id: Long): Boolean {
        createDatabaseIfEmpty()
        // Copied to a local val so Kotlin can smart-cast it, since the mutable property can be set
        // to null by close.
        val newsDao = newsDao
        return if (newsDao == null) {
            false
        } else {
            newsDao.getById(id) != null
        }
    }

}
