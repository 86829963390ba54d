/*
 * Room row for the news table; a null id lets Room generate the key on insert.
 */
package news.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news")
data class NewsEntity (
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    @ColumnInfo
    var itemId : Long = 0
)
