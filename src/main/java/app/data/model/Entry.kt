/*
 * Room entity for table "sector", storing entryId as "id", flagged as "isMain", and a mutable
 * selected as "isSelected".
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sector")
class Entry(
    @PrimaryKey @ColumnInfo(name = "id") val entryId: Long,
    val name: String,
    val acronym: String,
    @ColumnInfo(name = "isMain") val flagged: Boolean,
    @ColumnInfo(name = "isSelected") var selected: Boolean
)
