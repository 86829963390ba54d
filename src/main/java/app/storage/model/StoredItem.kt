package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Date columns are stored through the converters; item_id is not generated, so callers supply it.
 */
@Entity(tableName = "items")
class StoredItem (
    @PrimaryKey @ColumnInfo(name = "item_id") val itemId: Long,
    val version: Int,
    @ColumnInfo(name = "source_id") val sourceId: Long,
    val kind: String,
    @ColumnInfo(name = "created_at") var createAt: Date,
    @ColumnInfo(name = "modified_at") var modifiedAt: Date,
    val data: String,
)
