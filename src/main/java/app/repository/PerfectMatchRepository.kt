/*
 * Turns a search built in the app into a match request and looks up places by typed text, sending
 * both through MainApi. Each call runs inside catchCommonExceptions, and the @Throws lists declare
 * which API error types callers may receive.
 */
package app.repository

import app.perfectmatch.PerfectSearch
import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.SearchNoResultException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.search.City
import com.capgemini.oscar.api.models.search.PerfectMatch
import com.capgemini.oscar.api.models.search.PerfectMatchBody
import com.squareup.moshi.JsonDataException

class PerfectMatchRepository(
    private val api: MainApi
) {

    @Throws(
        SearchNoResultException::class,
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Only offerGroupId is required; the other search fields may be null and are passed to the
     * body as null.
     */
    suspend fun getPerfectMatch(search: PerfectSearch): PerfectMatch = catchCommonExceptions {
            // The `!!` throws a NullPointerException before any request is sent if offerGroupId is
            // null. The reason is unwrapped twice, so it becomes null when either reason or its
            // inner value is missing, and placeId is sent as its string form or null.
            val body = PerfectMatchBody(
                search.offerGroupId!!,
                search.offerId,
                search.reason?.value?.value,
                search.placeId?.toString(),
                search.languages,
                search.neededGrade
            )
            api.getPerfectMatchAsync(body)
    }


    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class,
        Exception::class
    )
    /**
     * The search text goes to the API unchanged, so trimming or a minimum length must be handled
     * by the caller.
     */
    suspend fun getPlaces(searchedText: String): List<City> =
        catchCommonExceptions { api.getPlacesAsync(searchedText) }
}
