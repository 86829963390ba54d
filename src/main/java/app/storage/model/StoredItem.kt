package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Date columns are stored through the converters; id is not generated, so callers supply it.
 */
@Entity(tableName = "favorite")
class StoredItem (
    @PrimaryKey val id: Long,
    val itemId: Int,
    val folderId: Long,
    val kind: String,
    @ColumnInfo(name = "createAt") var createdAt: Date,
    var modifiedAt: Date,
    @ColumnInfo(name = "data") val payload: String,
)
