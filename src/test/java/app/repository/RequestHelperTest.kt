package app.repository

import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.BlackListException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ResourcesNotFoundException
import com.capgemini.oscar.api.errors.ServerException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

class RequestHelperTest {

    private fun mapped(error: Exception): Exception = try {
        runBlocking { catchCommonExceptions<Unit> { throw error } }
        throw AssertionError("no exception")
    } catch (e: Exception) {
        e
    }

    private fun http(code: Int) = HttpException(Response.error<Unit>(code, "{}".toResponseBody()))

    @Test
    fun httpAndParsingErrorsMapToTheAppsExceptions() {
        assertTrue(mapped(http(401)) is AuthenticationException)
        assertTrue(mapped(http(403)) is BlackListException)
        assertTrue(mapped(http(404)) is ResourcesNotFoundException)
        assertTrue(mapped(http(500)) is ServerException)
        assertTrue(mapped(http(418)) is HttpException)
        assertTrue(mapped(JsonEncodingException("bad")) is ParsingException)
        assertTrue(mapped(JsonDataException("missing")) is MissingMandatoryFieldException)
    }

    @Test
    fun aTimeoutIsRetriedAndTheCallGoesOn() {
        var calls = 0
        val result = runBlocking {
            catchCommonExceptions {
                calls++
                if (calls < 3) throw SocketTimeoutException()
                "answer"
            }
        }
        assertEquals("answer", result)
        assertEquals(3, calls)
        assertTrue(mapped(SocketTimeoutException()) is ServerException)
    }

    @Test
    fun sectorFiltersAreIndexedInOrder() {
        assertEquals(mapOf("filters[sectors][0]" to "4", "filters[sectors][1]" to "9"), sectorsToFilters(listOf(4, 9)))
        assertTrue(sectorToFilters(-1).isEmpty())
    }
}
