/*
 * Gives coroutine callers access to industry data from MainApi: CxO profiles, imperatives,
 * industries, use cases, LandeVio and potential routes. Each method sends its arguments straight
 * to the MainApi call with the same name. It returns that call's result directly, with no await
 * step. Every call runs inside catchCommonExceptions and declares the same six exception types
 * through @Throws. No state is cached or shared, so each call reaches the API again, and calls may
 * run in any order or at the same time.
 */
package app.repository

import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.industries.CxOProfile
import com.capgemini.oscar.api.models.industries.Imperative
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.industries.IndustryUseCase
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.api.models.industries.PotentialRoute
import com.squareup.moshi.JsonDataException

class IndustriesRepository(
    private val api: MainApi
) {

    /**
     * The same exception list is repeated above each method so that Java callers must handle the
     * checked types.
     */
    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * The profile is looked up by two keys, and id and level are passed in that order. Swapping
     * them would still compile, because both are Long.
     */
    suspend fun getCxOProfile(id: Long, level: Long): CxOProfile =
        catchCommonExceptions { api.getCxOProfile(id, level) }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * The imperative is fetched by its id alone, and one Imperative object is returned.
     */
    suspend fun getImperative(id: Long): Imperative =
        catchCommonExceptions { api.getImperative(id) }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Industries are fetched by sectorId rather than by an industry id, and the whole list is
     * returned.
     */
    suspend fun getIndustries(sectorId: Long): List<Industry> =
        catchCommonExceptions { api.getIndustries(sectorId) }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Fetches one industry by its id, unlike getIndustries, which takes a sector.
     */
    suspend fun getIndustryById(id: Long): Industry =
        catchCommonExceptions { api.getIndustryById(id) }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Returns a list of use cases for the given id. getIndustryUseCasesDetail takes the same kind
     * of Long but returns a single use case.
     */
    suspend fun getIndustryUseCases(id: Long): List<IndustryUseCase> =
        catchCommonExceptions { api.getIndustryUseCases(id) }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Returns one IndustryUseCase, keyed by id.
     */
    suspend fun getIndustryUseCasesDetail(id: Long): IndustryUseCase =
        catchCommonExceptions { api.getIndustryUseCasesDetail(id) }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Returns the LandeVio model for the given id.
     */
    suspend fun getLandeVio(id: Long): LandeVio =
        catchCommonExceptions { api.getLandeVio(id) }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        AuthenticationException::class,
        ServerException::class
    )
    /**
     * Returns the PotentialRoute model for the given id. It is wrapped the same way as the other
     * calls.
     */
    suspend fun getPotentialRoute(id: Long): PotentialRoute =
        catchCommonExceptions { api.getPotentialRoute(id) }
}
