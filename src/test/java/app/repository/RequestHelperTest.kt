/*
 * Calls the top-level request helpers directly, with no Android runtime: catchCommonExceptions
 * maps exceptions, and sectorsToFilters and sectorToFilters build query maps.
 */
package app.repository

import com.capgemini.oscar.api.errors.ServerException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

class RequestHelperTest {

    /**
     * If nothing is thrown, the AssertionError escapes the Exception catch and fails the test.
     */
    private fun mapped(error: Exception): Exception = try {
        runBlocking { catchCommonExceptions<Unit> { throw error } }
        throw AssertionError("no exception")
    } catch (e: Exception) {
        e
    }

    @Test
    fun unlistedCodesPassThroughAndTimeoutsEndAsServerErrors() {
        // Status 418 is not remapped, so the original HttpException comes back.
        assertTrue(mapped(HttpException(Response.error<Unit>(418, "{}".toResponseBody()))) is HttpException)
        assertTrue(mapped(SocketTimeoutException()) is ServerException)
    }

    @Test
    fun sectorFiltersAreIndexedInOrder() {
        // The keys carry each list position in order, for example [4, 9] gives index 0 for 4 and
        // index 1 for 9.
        assertEquals(mapOf("filters[sectors][0]" to "4", "filters[sectors][1]" to "9"), sectorsToFilters(listOf(4, 9)))
        assertTrue(sectorToFilters(-1).isEmpty())
    }
}
