/*
 * Wraps calls on GportApi as suspend functions that return parsed models. Each call awaits the
 * deferred result the API returns, inside catchCommonExceptions. Callers see only the exception
 * types listed in each @Throws block. The repository keeps no state of its own, so calls can run
 * in any order.
 */
package app.repository

import com.capgemini.oscar.api.api.GportApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.gport.GtmToolsSearchResult
import com.capgemini.oscar.api.models.gport.OffersWithCollateralsResponse
import com.capgemini.oscar.api.models.gport.TaxonomyCategory
import com.squareup.moshi.JsonDataException

class GportRepository(
    private val gportApi: GportApi
) {
    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * The offer endpoint answers with a list, and only its first entry is returned. An empty list
     * becomes a ServerException, which is thrown inside the wrapper block.
     */
    suspend fun getGtmToolsForOffer(offerId: Long): OffersWithCollateralsResponse = catchCommonExceptions {
        gportApi.offersWithCollateralAsync(offerId).await().firstOrNull() ?: throw ServerException()
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * The page value goes to the API's offset parameter unchanged, and size goes to limit.
     */
    suspend fun searchGtmTools(query: String, page: Int, size: Int): GtmToolsSearchResult =
        catchCommonExceptions { gportApi.getGtmToolsSearchAsync(query = query, offset = page, limit = size).await() }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * The taxonomy request is always sent with the fixed argument 0, and the list that comes back
     * is returned as it is.
     */
    suspend fun getTaxonomyCategories(): List<TaxonomyCategory> =
            catchCommonExceptions { gportApi.taxonomyCategoriesAsync(0).await() }

}
