/*
 * Exposes the win, client and opportunity calls of MainApi as suspend functions. Every request
 * runs inside catchCommonExceptions, so callers get whatever that helper returns or throws instead
 * of handling API failures at each call site. Only getWin touches the shared LocaleDataCache,
 * saving the fetched win after a successful call. The other methods keep no state, so they can be
 * called in any order.
 */
package app.repository

import app.datacache.locale.LocaleDataCache
import com.capgemini.oscar.api.GenericPostResponse
import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.SearchNoResultException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.errors.UnauthorisedException
import com.capgemini.oscar.api.models.win.Opportunity
import com.capgemini.oscar.api.models.win.ThorCustomer
import com.capgemini.oscar.api.models.win.Win
import com.squareup.moshi.JsonDataException

/**
 * Holds no state of its own beyond the api and cache injected at construction.
 */
class WinRepository(private val api: MainApi, private val dataCache: LocaleDataCache) {
    // Probes the client list endpoint; an unauthorised response means the user may not submit.
    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class, Exception::class
    )
    /**
     * The client list fetched by the probe is discarded. Only UnauthorisedException becomes false,
     * so any other failure, such as NoInternetException, propagates to the caller instead of
     * producing a result.
     */
    suspend fun submitIsAllowed(): Boolean = run {
        try {
            // "test" is passed as the sector argument only so that a request is made; the response
            // never reaches the caller.
            catchCommonExceptions { api.getWinsClientList("test") }
            true
        } catch (e: UnauthorisedException) {
            false
        }
    }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class, Exception::class
    )
    /**
     * The nullable win is forwarded unchanged, with no null check in this method.
     */
    suspend fun submitWin(win: Win?): GenericPostResponse = catchCommonExceptions {
        api.postSubmitWin(win)
    }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class, Exception::class
    )
    suspend fun getClientsList(winSectors: String?): List<ThorCustomer> = catchCommonExceptions {
        api.getWinsClientList(winSectors)
    }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class,
        AuthenticationException::class
    )
    suspend fun getWin(winId: String?): Win =
        (catchCommonExceptions { api.getWinAsync(winId) }).also {
            dataCache.saveWin(it)
        }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class,
        AuthenticationException::class
    )
    suspend fun getMyWinList(): List<Win> = catchCommonExceptions {
        // getMyWinList and getWinList differ only in the boolean passed to getWinsList: true here,
        // false in getWinList.
        api.getWinsList(true)
    }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class,
        AuthenticationException::class
    )
    suspend fun getWinList(): List<Win> = catchCommonExceptions {
        api.getWinsList(false)
    }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class, Exception::class
    )
    suspend fun getOpportunitiesList(winSectors: String?): List<Opportunity> = catchCommonExceptions {
        api.getWinsOpportunitiesList(winSectors)
    }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class,
        AuthenticationException::class
    )
    /**
     * The winSectors value is forwarded unchanged as the only argument of getWinsOpportunity, and
     * a single Opportunity comes back rather than a list.
     */
    suspend fun getOpportunity(winSectors: String?): Opportunity = catchCommonExceptions {
        api.getWinsOpportunity(winSectors)
    }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class,
        AuthenticationException::class
    )
    suspend fun updateWin(winId: String?, win: Win?): GenericPostResponse = catchCommonExceptions {
        // winId and win are passed to the patch call in that order, and neither is checked here.
        api.patchWinAsync(winId, win)
    }

    @Throws(
        SearchNoResultException::class, ParsingException::class, JsonDataException::class,
        MissingMandatoryFieldException::class, NoInternetException::class, ServerException::class,
        AuthenticationException::class
    )
    suspend fun deleteWin(winId: String?): GenericPostResponse = catchCommonExceptions {
        // Returns the API's generic response and removes nothing from LocaleDataCache, so a win
        // saved earlier by getWin stays cached after deletion.
        api.deleteWinAsync(winId)
    }
}
