/*
 * Converts expert API models and search hits into view models for the expert profile, the result
 * lists and the search items. toExpertDetails does the most work: it formats the local time in the
 * expert's time zone, joins location and languages, and builds contact and quota data. It also
 * turns availability days into parsed dates and status enums, and uses the injected dates
 * generator for the quota refund date. Status strings are mapped with
 * EnumTypeExpertDisponibility.valueOf, so each must match a constant name exactly or the call
 * throws.
 */
package app.converters

import android.annotation.SuppressLint
import app.expert.profile.ContactData
import app.expert.profile.DayAvailability
import app.expert.profile.Disponibility
import app.expert.profile.ExpertData
import app.expert.profile.QuotaData
import app.ui.bindings.DateUtils
import app.ui.util.ContinentNames
import app.ui.util.DateFormatStyle
import app.ui.util.OpenDatesGenerator
import app.ui.util.displayLanguage
import app.ui.util.nullIfBlank
import app.ui.util.toNullIfBlank
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.ExpertResult
import app.ui.win.model.entity.ExpertViewModel
import com.capgemini.oscar.api.models.expert.AvailabilityDate
import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.expert.Quota
import com.capgemini.oscar.api.models.search.ItemResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class ExpertMapper(private val dateGenerator: OpenDatesGenerator) {

    @SuppressLint("SimpleDateFormat")
    fun toExpertDetails(expert: Expert): ExpertData {
        // A blank or missing time zone gives null; the pattern uses the default locale and is
        // evaluated at call time.
        val currentTime = expert.timezone?.nullIfBlank()?.let {
            SimpleDateFormat("h:mm a").apply {
                timeZone = TimeZone.getTimeZone(it)
            }.format(GregorianCalendar().time)
        }
        val disponibilities = expert.availabilitiesByDay.toAvailabilityDays()
        return ExpertData(expert.id, expert.photo, expert.firstName ?: "", expert.lastName ?: "", expert.title.nullIfBlank(),
                expert.quote.nullIfBlank(), joinLocation(expert.city, expert.country), expert.languages.joinLanguages(), expert.languages.formatLanguages(),
                currentTime, expert.attributionRegion?.let { ContinentNames.continents[it] }, expert.tags ?: emptyList(),
                ContactData(expert.email.nullIfBlank(), expert.linkedin.toNullIfBlank(), extractTwitterHandle(expert.twitter), expert.phone.toNullIfBlank()),
                EnumTypeExpertDisponibility.valueOf(expert.status), expert.offerName.toNullIfBlank(), disponibilities,
                expert.quota.toQuotaInfo(), expert.quota?.shouldDisplayHideView ?: false)
    }

    /**
     * The display name is the two name parts joined by a space, and the area is taken from the
     * search hit, not from the Expert built here.
     */
    fun toSearchItem(itemResult: ItemResult) = ExpertViewModel(Expert(id = itemResult.id,
            firstName = itemResult.firstName, lastName = itemResult.lastName, country = itemResult.country,
            languages = itemResult.language, title = itemResult.title, photo = itemResult.photo,
            city = itemResult.city
    ), itemResult.photo?.url, itemResult.title, itemResult.language.formatLanguages(), itemResult.getArea(),
            itemResult.firstName + " " + itemResult.lastName, null)

    /**
     * An empty list is treated like null and yields null rather than an empty list.
     */
    fun toExpertItems(experts: List<Expert>?): List<AbstractViewModel>? = experts?.takeIf { it.isNotEmpty() }?.map {
        ExpertViewModel(it, it.photo?.url, it.title, it.languages.formatLanguages(),
                it.area, it.fullname, null)
    }

    // First language, with a "+" when there are more
    fun List<String>?.formatLanguages() = if (this == null || isEmpty()) null else if (size > 1) this[0].plus("+") else if (isNotEmpty()) this[0] else null

    /**
     * For example, two language codes become their display names separated by a comma and a space;
     * an empty or null list gives null.
     */
    fun List<String>?.joinLanguages() = this?.takeIf { it.isNotEmpty() }?.map { displayLanguage(it) }?.joinToString(", ")

    fun toExpertResult(result: Expert): AbstractViewModel = ExpertResult(result, result.photo?.url, result.title,
            result.languages.joinLanguages(), result.languages.formatLanguages(), result.area, result.fullname,
            result.offerName, formatTimezoneTime(result.timezone), EnumTypeExpertDisponibility.valueOf(result.status))

    /**
     * Falls back to the raw refundDate string when the generator cannot format refundDateFormat.
     */
    fun Quota?.toQuotaInfo() = this?.let { QuotaData(limit, credit, dateGenerator.formatDate(refundDateFormat,
            DateFormatStyle.MIDDLE) ?: refundDate, isWhitelisted) }

    /**
     * Unlike the details screen, this pattern pads hours to two digits; an empty zone, or any
     * exception while formatting, gives null.
     */
    fun formatTimezoneTime(timezone: String?): String? = timezone?.let {
        if (it.isNotEmpty()) {
            try {
                SimpleDateFormat("hh:mm a", Locale.getDefault())
                        .apply { timeZone = TimeZone.getTimeZone(it) }
                        .format(Calendar.getInstance().time)
            } catch (e: Exception) {
                null
            }
        } else null
    }

    /**
     * For example, "Paris" and "France" give "Paris, France"; a blank city with "France" gives
     * "France"; "Paris" with a blank country gives "Paris"; both blank give null. Non-blank values
     * are returned untrimmed.
     */
    fun joinLocation(city: String?, country: String?) = when {
        city?.nullIfBlank() != null && (country?.nullIfBlank() != null) -> "$city, $country"
        city?.nullIfBlank() == null -> if (country?.nullIfBlank() != null) country else null
        else -> city
    }

    /**
     * Null or empty input gives null; each day and each slot start time is parsed with
     * DateUtils.parseDate, and order is kept.
     */
    fun List<AvailabilityDate>?.toAvailabilityDays() = this?.takeIf { it.isNotEmpty() }?.map {
        DayAvailability(DateUtils.parseDate(it.day),
                it.availabilities.map { Disponibility(DateUtils.parseDate(it.startTime),
                        EnumTypeExpertDisponibility.valueOf(it.status)) }.toList())
    }

    // Keeps only the handle when given a twitter.com profile URL
    fun extractTwitterHandle(twitter: String?) = if (twitter.isNullOrEmpty()) null
    else if (twitter.contains("twitter.com")) {
        twitter.split("?")[0].split("/").let {
            it[it.size - 1]
        }
    } else twitter
}
