/*
 * Room type converters that turn Date columns into strings through DateUtils and parse them back
 * on read.
 */
package app.storage.convert

import androidx.room.TypeConverter
import app.ui.bindings.DateUtils
import java.util.Date

/**
 * Converts [Date] to [String] and vice versa.
 */
class DateStringConverter {
    @TypeConverter
    fun format(date: Date?): String? {
        return DateUtils.formatIsoGmt(date)
    }

    @TypeConverter
    fun parse(s: String?): Date {
        return DateUtils.parseDate(s)
    }
}
