/*
 * Fetches news, home feeds and shared articles from two remote APIs and sends likes, dislikes and
 * shared links through them. Each read method asks userManager.hasRedirectedNews() on every call
 * and uses gportApi when it is true, otherwise mainApi, while liking, disliking and link sharing
 * go to mainApi alone. Every request runs inside catchCommonExceptions, and a fetched single news
 * item is also written to the locale data cache.
 */
package app.repository

import app.core.ui.UserManager
import app.datacache.locale.LocaleDataCache
import com.capgemini.oscar.api.api.GportApi
import com.capgemini.oscar.api.api.MainApi
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.ExternalSharedArticleBody
import com.capgemini.oscar.api.models.news.HomeNews
import com.capgemini.oscar.api.models.news.HomeNewsType
import com.capgemini.oscar.api.models.news.News
import com.squareup.moshi.JsonDataException

class NewsRepository(
    private   val  userManager: UserManager,
    private   val  mainApi: MainApi,
    private   val  gportApi:GportApi,
    private   val  dataCache: LocaleDataCache
) {
    @Throws(ParsingException::class, JsonDataException::class, MissingMandatoryFieldException::class, NoInternetException::class, AuthenticationException::class, ServerException::class)
    suspend fun dislikeSharedArticle(articleId: Long): Int = catchCommonExceptions {
        mainApi.dislikeArticleAsync(articleId).likeNumber
    }

    @Throws(ParsingException::class, JsonDataException::class, MissingMandatoryFieldException::class, NoInternetException::class, AuthenticationException::class, ServerException::class)
    suspend fun getSharedArticle(articleId: Long): ExternalSharedArticle = catchCommonExceptions {
       // The redirect flag is read on each call, so a change in userManager switches the API for
       // the next request without rebuilding the repository.
       when(userManager.hasRedirectedNews()){
           true->gportApi.getExternalSharedArticleAsync(articleId)
           else->mainApi.getExternalSharedArticleAsync(articleId)
       }
    }

    @Throws(ParsingException::class, JsonDataException::class, MissingMandatoryFieldException::class, NoInternetException::class, AuthenticationException::class, ServerException::class)
    suspend fun getSimpleNews(newsId: Long): News = catchCommonExceptions {
        when(userManager.hasRedirectedNews()){
            true->gportApi.singleNewsAsync(newsId)
            else->mainApi.singleNewsAsync(newsId)
        }
    }.also {
        dataCache.cacheNews(newsId, it)
    }

    @Throws(ParsingException::class, JsonDataException::class, MissingMandatoryFieldException::class, NoInternetException::class, AuthenticationException::class, ServerException::class)
    suspend fun home(sectors: List<Long>?, type: HomeNewsType): HomeNews = catchCommonExceptions {
        // TOPIC feeds send an empty filter map and ignore sectors; every other type passes
        // sectors, which may be null, through sectorsToFilters.
        val filters: Map<String, String> = if (type != HomeNewsType.TOPIC) sectorsToFilters(sectors) else emptyMap()
        when(userManager.hasRedirectedNews()){
            // The feed kind reaches the API only as type.query, alongside the filter map.
            true-> gportApi.homeAsync(type.query, filters)
            else-> mainApi.homeAsync(type.query, filters)
        }
    }

    @Throws(ParsingException::class, JsonDataException::class, MissingMandatoryFieldException::class, NoInternetException::class, AuthenticationException::class, ServerException::class)
    suspend fun homePublic(): HomeNews = catchCommonExceptions {
        when(userManager.hasRedirectedNews()){
            true->gportApi.homePublicAsync()
            else->mainApi.homePublicAsync()
        }
    }

    @Throws(ParsingException::class, JsonDataException::class, MissingMandatoryFieldException::class, NoInternetException::class, AuthenticationException::class, ServerException::class)
    suspend fun likeSharedArticle(articleId: Long): Int = catchCommonExceptions {
        // Mirrors dislikeSharedArticle and returns the count from the like response.
        mainApi.likeArticleAsync(articleId).likeNumber
    }

    @Throws(ParsingException::class, JsonDataException::class, MissingMandatoryFieldException::class, NoInternetException::class, AuthenticationException::class, ServerException::class)
    suspend fun shareLink(link: String): String = catchCommonExceptions {
        // The link is wrapped in ExternalSharedArticleBody, and only the server's message string
        // comes back to the caller.
        mainApi.sendExternalArticleAsync(ExternalSharedArticleBody(link)).message
    }
}
