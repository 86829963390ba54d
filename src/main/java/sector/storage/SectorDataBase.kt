/*
 * Keeps sectors in a per-user Room database that is opened lazily. Each read, clean and save first
 * calls createDatabaseIfEmpty, which initializes the secure store with the user's email and then
 * builds the database file named after that email. Stored Entry rows are mapped to Sector objects
 * on the way out. saveSectors wipes every row before inserting the new list.
 */
package sector.storage

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.ui.UserManager
import app.data.model.Entry
import app.data.repository.EntryRepository
import app.favorite.crypto.SecureStore
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.storage.favorite.database.AppDatabase

class SectorDataBase(
        private val application: Application,
        private val userManager: UserManager,
        private val encryptionDataTransformer: SecureStore
) : SectorDataSource {

    /**
     * Stays null until openDatabase runs; createDatabaseIfEmpty reopens if either this or
     * sectorDao is null.
     */
    private var database: RoomDatabase? = null
    private var sectorDao: EntryRepository? = null

    override suspend fun getAllSectors(): List<Sector> {
        createDatabaseIfEmpty()
        return mapToSectors(sectorDao?.getAll())
    }

    override suspend fun getMainSector(): Sector? {
        createDatabaseIfEmpty()
        return toSector(sectorDao?.getFirst())
    }

    suspend fun cleanDataBase() {
        createDatabaseIfEmpty()
        // Rows are removed one call at a time, keyed by entryId.
        sectorDao?.getAll()?.forEach { sectorDao?.deleteById(it.entryId) }
    }

    private fun toSector(entry: Entry?): Sector? =
            entry?.let {
                Sector(it.entryId, it.name, it.acronym, it.flagged, it.selected)
            }

    private fun mapToSectors(list: List<Entry>?): List<Sector> {
        val result = ArrayList<Sector>()
        list?.forEach {
            val sector = toSector(it)
            if (sector != null) {
                result.add(sector)
            }
        }
        return result
    }

    private suspend fun createDatabaseIfEmpty() {
        if (database == null || sectorDao == null) {
            // Without a user email, an empty string is used for both the secure store and the file
            // name.
            initDatabase(userManager.email ?: "")
        }
    }

    suspend fun initDatabase(email: String) {
        encryptionDataTransformer.init(email)
        openDatabase(email)
    }

    suspend fun openDatabase(email: String?) {
        // Each email gets its own database file; on a schema version change with no migration,
        // Room drops and recreates the tables, so stored sectors are lost.
        val appDatabase = Room.databaseBuilder(application, AppDatabase::class.java, "${email}_bdd")
                .fallbackToDestructiveMigration()
                .build()
        database = appDatabase
        sectorDao = appDatabase.sectorDao()
    }

    suspend fun getAllSelectedSectors(): List<Sector> {
        createDatabaseIfEmpty()
        return mapToSectors(sectorDao?.getAllSnapshot())
    }

    suspend fun saveSectors(sectors: List<Sector>?) {
        createDatabaseIfEmpty()
        cleanDataBase()
        // A null list ends with an empty table either way, because cleanDataBase already removed
        // every row and forEach on null does nothing.
        if (sectors == null) {
            database?.let {
                return
            }
        }
        sectors?.forEach {
            // A null acronym is stored as an empty string; isMain and isSelected fill the Entry
            // positions that toSector reads back as flagged and selected.
            sectorDao?.insert(Entry(it.id, it.name, it.acronym ?: "", it.isMain, it.isSelected))
        }
    }

}
