package app.data.folder

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.storage.model.StoredItem

@Dao
interface ItemDao {
    /**
     * An item with an existing item_id replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(item: StoredItem)

    @Query("SELECT * FROM items WHERE source_id = :tagId")
    suspend fun getItemsByTag(tagId: Long): List<StoredItem>

    /**
     * The stored dates go through the converters before this comparison.
     */
    @Query("SELECT * FROM items WHERE created_at < :timestamp")
    suspend fun getItemsBefore(timestamp: Long): List<StoredItem>

    @Query("DELETE FROM items WHERE item_id = :itemId")
    suspend fun deleteItem(itemId: Long)
}
