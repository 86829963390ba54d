/*
 * Room entity for the tags table, keyed by a caller-supplied tag_id; the Date column needs a type
 * converter.
 */
package app.storage.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "tags")
class ColorTag (
    @PrimaryKey @ColumnInfo(name = "tag_id") val tagId: Long,
    var color: String,
    @ColumnInfo(name = "modified_at") var modifiedAt: Date,
    var name: String,
    var isEnabled: Boolean,
)
