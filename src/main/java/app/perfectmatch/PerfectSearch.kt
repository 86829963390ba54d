/*
 * Holds mutable search criteria with value semantics over all six fields. merge overlays a partial
 * search onto this one field by field, so criteria gathered in steps can be combined into one
 * object. equals, hashCode and toString all cover the same six fields, so two searches with equal
 * criteria compare and hash alike.
 */
package app.perfectmatch

import com.capgemini.oscar.api.models.search.Reason

class PerfectSearch(
        var offerGroupId: Long? = null,
        var offerId: Long? = null,
        var placeId: String? = null,
        var languages: List<String>? = null,
        var neededGrade: List<String>? = null,
        var reason: Reason? = null
) {

    /**
     * Non-null fields of other win, and null fields keep this object's value. For example,
     * this(offerId=5, placeId="x") merged with other(offerId=7) gives offerId=7 and placeId="x".
     * Merge can never reset a field to null.
     */
    fun merge(other: PerfectSearch) {
        offerGroupId = other.offerGroupId ?: offerGroupId
        offerId = other.offerId ?: offerId
        placeId = other.placeId ?: placeId
        languages = other.languages ?: languages
        neededGrade = other.neededGrade ?: neededGrade
        reason = other.reason ?: reason
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PerfectSearch

        if (offerGroupId != other.offerGroupId) return false
        if (offerId != other.offerId) return false
        if (placeId != other.placeId) return false
        if (languages != other.languages) return false
        if (neededGrade != other.neededGrade) return false
        if (reason != other.reason) return false

        return true
    }

    /**
     * All fields are var, so the hash changes after any assignment or merge.
     */
    override fun hashCode(): Int {
        var result = offerGroupId?.hashCode() ?: 0
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (languages?.hashCode() ?: 0)
        result = 31 * result + (neededGrade?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PerfectSearch(offerGroupId=$offerGroupId, offerId=$offerId, placeId=$placeId, languages=$languages, neededGrade=$neededGrade, reason=$reason)"
    }

}
