/*
 * Room access interface for the news table: inserting a row whose primary key already exists
 * replaces it, getById looks rows up by itemId, and deleteById matches the generated id column.
 */
package app.data.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import news.model.NewsEntity

@Dao
interface NewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newsEntity: NewsEntity)

    @Query("SELECT * FROM news WHERE itemId = :id")
    suspend fun getById(id : Long) : NewsEntity?

    @Query("SELECT * FROM news")
    suspend fun getAll(): List<NewsEntity>

    @Query("DELETE FROM news WHERE id = :id")
    suspend fun deleteById(id: Long)
}
