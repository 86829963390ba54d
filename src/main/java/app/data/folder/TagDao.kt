/*
 * Room access to the tags table: inserts replace any row with the same tag_id, and reads and
 * deletes work by id or over all tags.
 */
package app.data.folder

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.storage.model.ColorTag

@Dao
interface TagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTag(tag: ColorTag)

    /**
     * Same unfiltered query as getAllTags; Room returns one row of it, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM tags")
    suspend fun getFirstTag(): ColorTag?

    @Query("SELECT * FROM tags")
    suspend fun getAllTags(): List<ColorTag>

    @Query("SELECT * FROM tags WHERE tag_id = :tagId")
    suspend fun getTag(tagId: Long): ColorTag?

    @Query("DELETE FROM tags WHERE tag_id = :tagId")
    suspend fun deleteTag(tagId: Long)
}
