/*
 * Wraps suspending network calls so that timeouts are retried and low-level parsing, socket, HTTP
 * and SSL exceptions surface as the app's own error types; it also builds sector query filters.
 * catchCommonExceptions runs its block through retry, which makes up to the given number of
 * attempts, waiting after each timeout and rethrowing any other exception at once. Whatever
 * escapes the final attempt is then translated by catchCommonExceptions. sectorToFilters narrows
 * one optional sector into the list form that sectorsToFilters turns into indexed map keys.
 */
package app.repository

import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.BlackListException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ResourcesNotFoundException
import com.capgemini.oscar.api.errors.SSLPinningException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.errors.UnauthorisedException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

import kotlinx.coroutines.delay

import timber.log.Timber

import java.io.EOFException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLPeerUnverifiedException

import retrofit2.HttpException

/**
 * Exceptions not matched below propagate unchanged; because mapping happens after retry, a timeout
 * is converted only once all three attempts have timed out.
 */
suspend fun <T> catchCommonExceptions(block: suspend () -> T): T {
    try {
        return retry(3) {
            block()
        }
    } catch (e: EOFException) {
        throw ParsingException()

    } catch (e: JsonEncodingException) {
        throw ParsingException()

    } catch (e: JsonDataException) {
        throw MissingMandatoryFieldException()

    } catch (e: SocketException) {
        throw NoInternetException()

    } catch (e: HttpException) {
        // Unlisted codes rethrow the original HttpException, so for example a 502 reaches the
        // caller as-is.
        throw when (e.code()) {
            400, 503, 500 -> ServerException()
            401 -> AuthenticationException()
            403 -> BlackListException()
            404 -> ResourcesNotFoundException()
            405 -> UnauthorisedException()
            else -> e
        }

    } catch (e: TimeoutException) {
        throw ServerException()

    } catch (e: SocketTimeoutException) {
        throw ServerException()

    }  catch (e: SSLPeerUnverifiedException) {
        throw SSLPinningException()

    }  catch (e: UnknownHostException) {
        throw NoInternetException()
    }
}

fun sectorToFilters(sector: Long?): Map<String, String> {
    // A value of -1 is handled like null, and both yield an empty filter map.
    val sectors = if (sector != null && sector != -1L) listOf(sector) else null
    return sectorsToFilters(sectors)
}

fun sectorsToFilters(sectors: List<Long>?): Map<String, String> {
    val filters = mutableMapOf<String, String>()

    if (sectors != null && sectors.isNotEmpty()) {
        // Each id gets its own indexed key, e.g. [4, 9] gives "filters[sectors][0]"="4" and
        // "filters[sectors][1]"="9"; null or empty input returns an empty map.
        sectors.forEachIndexed { index, id ->
            filters["filters[sectors][$index]"] = "$id"
        }
    }
    return filters
}

fun isTimeout(t: Exception): Boolean = t is TimeoutException || t is SocketTimeoutException

// Retries only on timeouts, waiting between attempts; the last attempt lets any exception through.
suspend fun <T> retry(times: Int, block: suspend () -> T): T {
    val duration = 1500L

    // With times = 3 this loop makes two guarded attempts with up to two 1.5 s waits (3 s in
    // total) before the final unguarded call; times of 1 or less skips the loop and makes a single
    // attempt.
    repeat(times - 1) {
        try {
            return block()

        } catch (e: Exception) {
            // Every caught failure is logged, including the ones rethrown straight away.
            Timber.tag("RETRY").d(e)
            if (isTimeout(e)) {
                delay(duration)
            } else {
                throw e
            }
        }
    }
    return block()
}
