/*
 * Parses, formats and describes dates for display. Four shared SimpleDateFormat instances back the
 * ISO helpers. parseDate tries the millisecond-offset pattern in GMT and, on any failure, hands
 * the string to parseDateLenient, which tries three more patterns in turn. getRelativeDaysAgo
 * chooses a phrase by elapsed days and delegates to the hour, minute and month helpers. The
 * DateUtils object forwards to the top-level functions with their default arguments.
 */
package app.ui.bindings

import com.capgemini.oscar.R
import android.annotation.SuppressLint
import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@SuppressLint("SimpleDateFormat")
val isoFormatOffset = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

@SuppressLint("SimpleDateFormat")
val isoFormatUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

/**
 * parseDate and formatIsoGmt set this formatter's zone to GMT, and that zone stays set for every
 * later use of it.
 */
@SuppressLint("SimpleDateFormat")
val isoFormatMillisOffset = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

@SuppressLint("SimpleDateFormat")
val isoFormatNoZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

/**
 * Mutates the receiver and returns it so calls can chain.
 */
fun Calendar.addMinutes(minutes: Int): Calendar {
    this.add(Calendar.MINUTE, minutes);
    return this
}

/**
 * Works on a new Calendar from toCalendar, so the receiver Date is left unchanged.
 */
fun Date.addMinutesToDate(amount: Int): Date =
        this.toCalendar()
                .addMinutes(amount)
                .time

/**
 * Null gives null. utc picks the millisecond pattern that ends in a literal Z; otherwise the
 * numeric-offset pattern without milliseconds is used.
 */
fun formatIso(date: Date?, utc: Boolean = true): String? {
    date ?: return null
    return try {
        return if (utc) isoFormatUtc.format(date) else isoFormatOffset.format(date)
    } catch (e: ParseException) {
        null
    }
}

fun Date?.formatIsoGmt(): String? {
    this ?: return null
    return try {
        isoFormatMillisOffset.timeZone = TimeZone.getTimeZone("GMT")
        isoFormatMillisOffset.format(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Null or empty input yields the current time rather than null. Any exception falls back to
 * parseDateLenient; e.g. "2020-01-02T03:04:05+0100" fails at the missing '.' and is then read by
 * isoFormatOffset.
 */
fun String?.parseDate(): Date {
    if (this?.isNotEmpty() != true)
        return Date()
    return try {
        isoFormatMillisOffset.timeZone = TimeZone.getTimeZone("GMT")
        isoFormatMillisOffset.parse("$this") ?: Date()
    } catch (e: Exception) {
        return this.parseDateLenient();
    }
}

fun String?.parseDateLenient(): Date {
    if (this?.isNotEmpty() != true)
        return Date()
    return try {
        isoFormatOffset.parse("$this") ?: Date()
    } catch (e: ParseException) {
        try {
            isoFormatUtc.parse("$this") ?: Date()
        } catch (e: ParseException) {
            // The last fallback reads the text in the default zone, and its ParseException is not
            // caught.
            isoFormatNoZone.parse("$this") ?: Date()
        }
    }
}

fun Date.getRelativeDaysAgo(context: Context): String {
    // days counts whole 24-hour periods, truncated toward zero, so a date less than a day ahead
    // also gives 0.
    val millis = Date().time - this.time
    val days = millis / (1000 * 60 * 60 * 24)

    val calInstance = GregorianCalendar()
    calInstance.time = this
    val calInstance2 = GregorianCalendar()

    // Months are counted on the calendar, and one is taken back when today's day of month is
    // before the date's. E.g. for 20 January and now 10 March, March minus (January + 1) gives 1,
    // though 49 days have passed.
    val month1 = calInstance2.get(Calendar.YEAR) * 12 + calInstance2.get(Calendar.MONTH)
    val month2 = calInstance.get(Calendar.YEAR) * 12 + calInstance.get(Calendar.MONTH) +
            (if (calInstance2.get(Calendar.DAY_OF_MONTH) < calInstance.get(Calendar.DAY_OF_MONTH)) 1 else 0)

    val time: String
    if (days == 0L) {
        time = getHoursAgo(millis, context)

    } else if (days == 1L) {
        time = context.getString(R.string.date_day_ago)
    } else {
        // The number of whole calendar months elapsed is passed; below 1, the day count is shown instead.
        time = getMonthsAgo(month1 - month2, days.toString(), context)
    }

    return time
}
/**
 * Hours within an elapsed duration, wrapped at 24: 90 minutes gives 1.
 */
fun getHourOfDay(millis: Long): Int {
    val hours = (millis / (1000 * 60 * 60) % 24).toInt()
    return hours
}
fun getMinuteOfHour(millis: Long): Int {
    return (millis / (1000 * 60) % 60).toInt()
}
/**
 * For 2h30m, hours is 2; for 45 minutes, hours is 0 and the result falls to the minute phrase.
 */
fun getHoursAgo(millis: Long, context: Context): String {
    val hours = getHourOfDay(millis)
    return if (hours == 1) {
        context.getString(R.string.date_hour_ago)
    } else if (hours > 1) {
        context.getString(R.string.date_hours_ago, hours.toString())
    } else {
        getMinutesAgo(millis, context)
    }
}

fun getMinutesAgo(millis: Long,context:Context): String {
    val minutes = getMinuteOfHour(millis)

    // Under one minute, including a negative duration from a future date, gives the moment-ago
    // phrase.
    if (minutes < 1) {
        return context.getString(R.string.date_moment_ago)
    }
    return if (minutes == 1) {
        context.getString(R.string.date_minute_ago)
    } else context.getString(R.string.date_minutes_ago,minutes.toString())

}

/**
 * A count of 2 to 11 reads as months and exactly 12 as one year. Above 12 it shows whole years by
 * integer division (30 gives 2), and below 1 it shows the given day text.
 */
fun getMonthsAgo(month:Int,days:String,context:Context): String {
    return if (month >= 1) {
        if (month == 1) {
            context.getString(R.string.date_month_ago)
        } else if (month < 12) {
            context.getString(R.string.date_months_ago, month.toString())
        } else if (month == 12) {
            context.getString(R.string.date_year_ago)
        } else {
            val years = month / 12
            context.getString(R.string.date_years_ago, years.toString())
        }
    } else {
        context.getString(R.string.date_days_ago, days)
    }
}

fun Calendar.isInWeekend(): Boolean =
        Calendar.SATURDAY == this.get(Calendar.DAY_OF_WEEK)
                || Calendar.SUNDAY == this.get(Calendar.DAY_OF_WEEK)

/**
 * Builds a new formatter in the default locale on each call; with the defaults, an English "3:05
 * PM" becomes "3:05pm".
 */
fun Date.formatHourMinAmPm(withSpace: Boolean = true, lowercase: Boolean = true): String {
    var time = SimpleDateFormat("h:mm a").format(this)
    if (!withSpace)
        time = time.replace(" ", "")
    if (lowercase)
        time = time.lowercase(Locale.getDefault())
    return time
}

/**
 * Rounds to the nearest minute, half up, never below 1: 89 gives 1min, 90 gives 2min, and anything
 * under 60 gives 1min.
 */
fun parseDurationMinutes(seconds: Long): String {
    return when {
        seconds < 60 -> "1min"
        else -> {
            val mins = seconds/60
            val left = seconds - 60*mins
            when {
                left >= 30 -> "${mins+1}min"
                else -> "${mins}min"
            }
        }
    }
}

/**
 * The default zone's offset minus the named zone's offset at the current instant, daylight saving
 * included; the result is positive when the device zone is ahead.
 */
fun getTimeZoneDifferenceInMillis(timezone: String): Long {
    var tz1 = TimeZone.getTimeZone(timezone)
    var cal1 = GregorianCalendar.getInstance(tz1)
    var offset1 = tz1.getOffset(cal1.timeInMillis).toLong()

    var tz2 = TimeZone.getDefault()
    var cal2 = GregorianCalendar.getInstance(tz2)
    var offset2 = tz2.getOffset(cal2.timeInMillis).toLong()
    return offset2 - offset1
}

/**
 * Truncates to whole hours, so a 5h30m difference gives 5.
 */
fun getOffset(timezone: String):Int{
    return TimeUnit.HOURS.convert(getTimeZoneDifferenceInMillis(timezone), TimeUnit.MILLISECONDS).toInt()
}

/**
 * Uses the default time zone with English-locale week rules.
 */
fun Date.toCalendar(): Calendar =
        Calendar.getInstance(Locale.ENGLISH).apply { this.time = this@toCalendar }

/**
 * The same helpers called as DateUtils.name(value, ...).
 */
object DateUtils {
    fun parseDate(date: String?) = date.parseDate()
    fun parseDateLenient(date: String?) = date.parseDateLenient()
    /**
     * Always formats with utc = true.
     */
    fun formatIso(date: Date?) = app.ui.bindings.formatIso(date)
    fun formatIsoGmt(date: Date?) = date.formatIsoGmt()
    fun isInWeekend(calendar: Calendar) = calendar.isInWeekend()
    fun getRelativeDaysAgo(date: Date, context: Context) = date.getRelativeDaysAgo(context)
    fun formatHourMinAmPm(date: Date) = date.formatHourMinAmPm()
    fun formatDurationMinutes(seconds: Long) = parseDurationMinutes(seconds)
}
