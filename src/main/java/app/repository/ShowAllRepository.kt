/*
 * Serves paged "show all" lists, plus a single news folder, by forwarding each request to MainApi.
 * Every method maps its arguments onto one suspending API call, runs that call inside
 * catchCommonExceptions and returns the block's result unchanged. Where a method takes an optional
 * list of sector ids, it turns that list into filter params with sectorsToFilters. The repository
 * keeps no state of its own beyond the api reference, so its methods need no particular call
 * order.
 */
package app.repository

import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.SearchNoResultException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.cover.ClientSuccessStory
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.topic.Interview
import com.squareup.moshi.JsonDataException

/**
 * api is a public property, so holders of the repository can also reach MainApi directly without
 * going through catchCommonExceptions.
 */
class ShowAllRepository(val api: MainApi) {

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * content is the free-text query. page and size are forwarded unchanged as offset and limit.
     * For example, page 2 with size 20 sends offset=2 and limit=20, so the caller must pass
     * whatever unit the service expects for offset.
     */
    suspend fun loadMoreExpert(content: String, sectors: List<Long>?, page: Int, size: Int): List<Expert> {
        return catchCommonExceptions {
            // sectorsToFilters is called inside the block rather than before it, so it also runs
            // within catchCommonExceptions.
            api.searchExpertAsync(
                query = content,
                params = sectorsToFilters(sectors),
                offset = page,
                limit = size
            )
        }
    }

    @Throws(
        SearchNoResultException::class,
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * Fetches one news folder by id rather than a page of results. No sector filter is sent.
     */
    suspend fun loadContentFolder(id: Long): NewsTopic {
        return catchCommonExceptions {
            api.newsFolderAsync(id)
        }
    }

    @Throws(
        SearchNoResultException::class,
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * Unlike the text searches, sectors comes last here. Positional callers must pass slug, page,
     * size and then sectors.
     */
    suspend fun loadMoreNewsBySlug(slug: String, page: Int, size: Int, sectors: List<Long>?): List<News> {
        return catchCommonExceptions {
            api.searchNewsBySlugAsync(
                params = sectorsToFilters(sectors),
                slug = slug,
                offset = page,
                limit = size
            )
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * Same pattern as loadMoreExpert: the query, sector filters, page and size go to the offer
     * search unchanged.
     */
    suspend fun loadMoreOffer(content: String, sectors: List<Long>?, page: Int, size: Int): List<Offer> {
        return catchCommonExceptions {
            api.searchOfferAsync(
                query = content,
                params = sectorsToFilters(sectors),
                offset = page,
                limit = size
            )
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * Use cases come back as CardsGroupLite items from searchBestCasesAsync.
     */
    suspend fun loadMoreUseCases(content: String, sectors: List<Long>?, page: Int, size: Int): List<CardsGroupLite> {
        return catchCommonExceptions {
            api.searchBestCasesAsync(
                query = content,
                params = sectorsToFilters(sectors),
                offset = page,
                limit = size
            )
        }
    }

    @Throws(
        SearchNoResultException::class,
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * id is a numeric id sent as the service argument, not search text. As in
     * loadMoreNewsBySlug, sectors comes last.
     */
    suspend fun loadMoreClientSuccessStories(id: Long, offset: Int, limit: Int, sectors: List<Long>?): List<ClientSuccessStory> {
        return catchCommonExceptions {
            // id is passed as offerGroupId. offset and limit are forwarded under their own names
            // here, where the other methods pass page and size.
            api.getClientSuccessStoryAsync(
                offerGroupId = id,
                params = sectorsToFilters(sectors),
                offset = offset,
                limit = limit
            )
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * Same pattern as the other text searches, here returning ExternalNews items.
     */
    suspend fun loadMoreExternalNews(content: String, sectors: List<Long>?, page: Int, size: Int): List<ExternalNews> {
        return catchCommonExceptions {
            api.searchExternalNewsAsync(
                query = content,
                params = sectorsToFilters(sectors),
                offset = page,
                limit = size
            )
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * Same pattern as the other text searches, here returning Interview items.
     */
    suspend fun loadMoreInterview(content: String, sectors: List<Long>?, page: Int, size: Int): List<Interview> {
        return catchCommonExceptions {
            api.searchInterviewsAsync(
                query = content,
                params = sectorsToFilters(sectors),
                offset = page,
                limit = size
            )
        }
    }

    @Throws(
        ParsingException::class,
        JsonDataException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ServerException::class,
        AuthenticationException::class
    )
    /**
     * Plain news search by query text. loadMoreNewsBySlug covers lookup by slug.
     */
    suspend fun loadMoreNews(content: String, sectors: List<Long>?, page: Int, size: Int): List<News> {
        return catchCommonExceptions {
            api.searchNewsAsync(
                query = content,
                params = sectorsToFilters(sectors),
                offset = page,
                limit = size
            )
        }
    }
}
