package app.data.folder

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.storage.model.StoredItem

@Dao
interface ItemDao {
    /**
     * An item with an existing id replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(item: StoredItem)

    @Query("SELECT * FROM favorite WHERE itemId = :tagId")
    suspend fun getItemsByTag(tagId: Long): List<StoredItem>

    /**
     * Rows of one folder, latest modifiedAt first.
     */
    @Query("SELECT * FROM favorite WHERE folderId = :timestamp ORDER BY modifiedAt DESC")
    suspend fun getItemsBefore(timestamp: Long): List<StoredItem>

    @Query("DELETE FROM favorite WHERE id = :itemId")
    suspend fun deleteItem(itemId: Long)
}
