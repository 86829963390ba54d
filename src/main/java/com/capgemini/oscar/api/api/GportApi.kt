/*
 * Declares Retrofit GET endpoints under cg-portfolio/v1 and wp/v2, each resolved against the
 * Retrofit instance's base URL. Suspend methods return the decoded body directly. The three
 * methods that return Deferred need a call adapter on that Retrofit instance that produces
 * Deferred, and the caller must await the result.
 */
package com.capgemini.oscar.api.api

import com.capgemini.oscar.api.models.gport.GtmToolsSearchResult
import com.capgemini.oscar.api.models.gport.OffersWithCollateralsResponse
import com.capgemini.oscar.api.models.gport.TaxonomyCategory
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.HomeNews
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsTopic
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Suppress("unused")
interface GportApi {

    @GET("cg-portfolio/v1/home/{query}")
    suspend fun homeAsync(
        @Path("query") query: String,
        @QueryMap params: Map<String, String>
    ): HomeNews

    @GET("cg-portfolio/v1/home/external-shared-article/{id}")
    suspend fun getExternalSharedArticleAsync(@Path("id") id: Long): ExternalSharedArticle

    @GET("cg-portfolio/v1/home/news-folder/{id}")
    suspend fun newsFolderAsync(@Path("id") id: Long): NewsTopic

    @GET("cg-portfolio/v1/home/news/{newsId}")
    suspend fun singleNewsAsync(@Path("newsId") newsId: Long): News

    @GET("cg-portfolio/v1/home/public-news")
    suspend fun homePublicAsync(): HomeNews

    @GET("wp/v2/collaterals-taxonomy")
    fun taxonomyCategoriesAsync(@Query("parent") parent: Int): Deferred<List<TaxonomyCategory>>

    /**
     * Kotlin callers that omit priority send only_priorities=true. The q value is URL-encoded,
     * then offset and limit follow in that order.
     */
    @GET("cg-portfolio/v1/search-gtmtools")
    fun getGtmToolsSearchAsync(
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("only_priorities") priority: Boolean = true
    ): Deferred<GtmToolsSearchResult>

    /**
     * The offerId argument fills the {id} placeholder, and the reply is decoded as a list even
     * though only one id is given.
     */
    @GET("cg-portfolio/v1/gpcollaterals/{id}")
    fun offersWithCollateralAsync(@Path("id") offerId: Long): Deferred<List<OffersWithCollateralsResponse>>
}
