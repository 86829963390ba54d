/*
 * Declares the main backend's Retrofit endpoints. Each suspend method makes one HTTP call and
 * returns the decoded body, and Retrofit throws HttpException on a non-2xx status.
 * bookAppointmentAsync is the exception, because its Response wrapper leaves the status to the
 * caller. Many calls take a QueryMap of shared parameters alongside explicit query fields, and
 * search lists page with offset and limit. Several paths begin with a caller-chosen {query}
 * segment that selects the resource collection.
 */
package com.capgemini.oscar.api.api

import com.capgemini.oscar.api.GenericPostResponse
import com.capgemini.oscar.api.models.AutocompleteResult
import com.capgemini.oscar.api.models.BookingBody
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.FeedbackBody
import com.capgemini.oscar.api.models.FeedbackResponse
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.cover.ClientSuccessStory
import com.capgemini.oscar.api.models.cover.CompleteOffer
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.expert.ExpertAvailabilityStatus
import com.capgemini.oscar.api.models.expert.ExpertStatus
import com.capgemini.oscar.api.models.favorite.Favorite
import com.capgemini.oscar.api.models.favorite.FavoriteBody
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import com.capgemini.oscar.api.models.favorite.FavoriteFolderBody
import com.capgemini.oscar.api.models.industries.CxOProfile
import com.capgemini.oscar.api.models.industries.Imperative
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.industries.IndustryUseCase
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.api.models.industries.PotentialRoute
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.ExternalSharedArticleBody
import com.capgemini.oscar.api.models.news.HomeNews
import com.capgemini.oscar.api.models.news.LikeProperties
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.StoryRating
import com.capgemini.oscar.api.models.offers.StoryRatingBody
import com.capgemini.oscar.api.models.profile.Flags
import com.capgemini.oscar.api.models.profile.GuestToken
import com.capgemini.oscar.api.models.profile.OnBoardingBody
import com.capgemini.oscar.api.models.profile.Profile
import com.capgemini.oscar.api.models.search.City
import com.capgemini.oscar.api.models.search.PerfectMatch
import com.capgemini.oscar.api.models.search.PerfectMatchBody
import com.capgemini.oscar.api.models.search.SearchResult
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.sector.SectorPatchBody
import com.capgemini.oscar.api.models.topic.Definition
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.topic.Topic
import com.capgemini.oscar.api.models.update.UpdateConfig
import com.capgemini.oscar.api.models.win.Opportunity
import com.capgemini.oscar.api.models.win.ThorCustomer
import com.capgemini.oscar.api.models.win.Win
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so each is appended to the base URL's path; a leading slash would
 * instead resolve from the host root.
 */
interface MainApi {

    /**
     * The query argument fills one segment and is URL-encoded, so a slash inside it becomes %2F
     * instead of starting a new segment. Query parameters follow parameter order:
     * offersGroupAsync("offers", mapOf("lang" to "en")) called from Kotlin requests
     * offers?lang=en&offset=0&limit=25, and the defaults give the first page of 25.
     */
    @GET("{query}")
    suspend fun offersGroupAsync(
        @Path("query") query: String,
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 25
    ): List<Offer>

    /**
     * Placeholders are matched by name, not by argument position, so offerId goes after query even
     * though it is passed first: offerAsync(7, "offers", emptyMap()) requests offers/7.
     */
    @GET("{query}/{offerId}")
    suspend fun offerAsync(
        @Path("offerId") offerId: Long,
        @Path("query") query: String,
        @QueryMap params: Map<String, String>
    ): Offer

    /**
     * This overloads the paged variant above: it takes a Long id instead of paging arguments,
     * builds the same URL shape as offerAsync and returns a single Offer.
     */
    @GET("{query}/{offerGroupId}")
    suspend fun offersGroupAsync(
        @Path("offerGroupId") offerGroupId: Long,
        @Path("query") query: String,
        @QueryMap params: Map<String, String>
    ): Offer

    /**
     * These are the same relative paths as the GportApi news calls without the cg-portfolio/v1
     * prefix; which server answers depends on the base URL each interface is built with.
     */
    @GET("news-folder/{id}")
    suspend fun newsFolderAsync(@Path("id") id: Long): NewsTopic

    @GET("news/{newsId}")
    suspend fun singleNewsAsync(@Path("newsId") newsId: Long): News

    /**
     * When type is null, Retrofit leaves it out of the URL entirely, so the request carries only q
     * and the map entries.
     */
    @GET("search")
    suspend fun searchAsync(
        @Query("q") query: String,
        @Query("type") type: String?,
        @QueryMap params: Map<String, String>
    ): SearchResult

    @GET("topics/{id}")
    suspend fun getTopicDetailAsync(
        @Path("id") id: Long,
        @QueryMap params: Map<String, String>
    ): Topic

    /**
     * Both ids are path segments, in the order cxo-profiles/{profile}/{industry}.
     */
    @GET("cxo-profiles/{id}/{industryId}")
    suspend fun getCxOProfile(@Path("id") cxoProfileId: Long, @Path("industryId") industryId: Long): CxOProfile

    @GET("topics")
    suspend fun getTopicsAsync(@QueryMap params: Map<String, String>): List<Topic>

    @GET("home/public-news")
    suspend fun homePublicAsync(): HomeNews

    @GET("interviews/{id}")
    suspend fun getInterviewAsync(@Path("id") id: Long): Interview

    @GET("home/{query}")
    suspend fun homeAsync(@Path("query") query: String, @QueryMap params: Map<String, String>): HomeNews

    @GET("external-shared-article/{id}")
    suspend fun getExternalSharedArticleAsync(@Path("id") id: Long): ExternalSharedArticle

    /**
     * When the reply is decoded with Moshi, a body without a message field, or with a null one,
     * fails with a JsonDataException instead of returning.
     */
    @POST("external-shared-article")
    suspend fun sendExternalArticleAsync(
        @Body externalSharedArticleBody: ExternalSharedArticleBody
    ): GenericPostResponse

    /**
     * Because this returns Response<ResponseBody>, a non-2xx status does not throw; the caller
     * reads the code and must close the raw body it receives.
     */
    @POST("experts/{expertId}/meetings")
    suspend fun bookAppointmentAsync(
        @Path("expertId") expertId: Long,
        @Body body: BookingBody
    ): Response<ResponseBody>

    @GET("cards-groups/{cardsGroupsId}")
    suspend fun cardsGroupAsync(@Path("cardsGroupsId") cardsGroupsId: Long): CardsGroup

    @GET("users/me")
    suspend fun getPersonalProfileAsync(): Profile

    /**
     * Sends the onboarding body as a PATCH to the same users/me path that getPersonalProfileAsync
     * reads.
     */
    @PATCH("users/me")
    suspend fun postOnBoardingAsync(@Body body: OnBoardingBody): GenericPostResponse

    /**
     * The id fills the segment after experts/, despite the placeholder's name.
     */
    @GET("experts/{cardsGroupsId}")
    suspend fun expertAsync(@Path("cardsGroupsId") id: Long): Expert

    @GET("features/flags")
    suspend fun getFeatureFlippingAsync(): Flags

    @GET("imperatives/{id}")
    suspend fun getImperative(@Path("id") id: Long): Imperative

    @GET("potential-routes/{id}")
    suspend fun getPotentialRoute(@Path("id") id: Long): PotentialRoute

    @GET("path-forward/{id}")
    suspend fun getLandeVio(@Path("id") id: Long): LandeVio

    /**
     * The singular industry/ path takes an industry id and returns one Industry, while industries/
     * below takes a sector id and returns a list.
     */
    @GET("industry/{industryId}")
    suspend fun getIndustryById(@Path("industryId") industryId: Long): Industry

    @GET("industries/{sectorId}")
    suspend fun getIndustries(@Path("sectorId") sectorId: Long): List<Industry>

    @GET("industry-use-cases/potential-routes/{potentialRoutesId}")
    suspend fun getIndustryUseCases(@Path("potentialRoutesId") potentialRoutesId: Long): List<IndustryUseCase>

    @GET("industry-use-cases/{useCaseId}")
    suspend fun getIndustryUseCasesDetail(@Path("useCaseId") useCaseId: Long): IndustryUseCase

    /**
     * Unlike the other search endpoints, this is a POST with a JSON body rather than query
     * parameters.
     */
    @POST("search/experts/perfect-search")
    suspend fun getPerfectMatchAsync(@Body body: PerfectMatchBody): PerfectMatch

    @PATCH("users/me/sectors")
    suspend fun saveSectorsAsync(@Body body: SectorPatchBody): GenericPostResponse

    @GET("users/me/sectors")
    suspend fun getPersonalSectorsAsync(): List<Sector>

    @GET("experts/{expertId}/status")
    suspend fun expertStatusAsync(@Path("expertId") expertId: Long): ExpertStatus

    /**
     * startingDate and timezone are sent as the strings given, so the caller fixes their format;
     * numberOfDays is sent as a plain integer.
     */
    @GET("experts/{expertId}/availabilities")
    suspend fun expertAvailabilitiesAsync(
        @Path("expertId") expertId: Long,
        @Query("startingDate") startingDate: String,
        @Query("numberOfDays") numberOfDays: Int,
        @Query("timezone") timezone: String
    ): ExpertAvailabilityStatus

    /**
     * The search list calls below share one shape. q is always sent, params come next, and then
     * offset and limit, which have no defaults. Each caller must therefore page explicitly, for
     * example offset 50 with limit 25 for the third page.
     */
    @GET("cards-groups")
    suspend fun searchBestCasesAsync(
        @Query("q") query: String,
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<CardsGroupLite>

    @GET("external-news")
    suspend fun searchExternalNewsAsync(
        @Query("q") query: String,
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<ExternalNews>

    @GET("experts")
    suspend fun searchExpertAsync(
        @Query("q") query: String,
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<Expert>

    @GET("offers")
    suspend fun searchOfferAsync(
        @Query("q") query: String,
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<Offer>

    @GET("interviews")
    suspend fun searchInterviewsAsync(
        @Query("q") query: String,
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<Interview>

    @GET("news")
    suspend fun searchNewsAsync(
        @Query("q") query: String,
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<News>

    /**
     * Uses the same news endpoint as searchNewsAsync but filters by newsSectionSlug instead of
     * sending q.
     */
    @GET("news")
    suspend fun searchNewsBySlugAsync(
        @QueryMap params: Map<String, String>,
        @Query("newsSectionSlug") slug: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<News>

    /**
     * Like and dislike share the like/{nodeId} path and differ only in method, POST here and
     * DELETE below; both decode LikeProperties.
     */
    @POST("like/{nodeId}")
    suspend fun likeArticleAsync(@Path("nodeId") nodeId: Long): LikeProperties

    @DELETE("like/{nodeId}")
    suspend fun dislikeArticleAsync(@Path("nodeId") nodeId: Long): LikeProperties

    @GET("search/cities")
    suspend fun getPlacesAsync(@Query("q") query: String): List<City>

    /**
     * Placeholder names are case-sensitive, so the annotation must keep FavoriteFolderId exactly
     * as it is written in the path.
     */
    @GET("favorite-folders/{FavoriteFolderId}")
    suspend fun getFavoriteFromFolderAsync(@Path("FavoriteFolderId") id: Long): FavoriteFolder

    @DELETE("favorites/{FavoriteId}")
    suspend fun deleteFavoriteAsync(@Path("FavoriteId") id: Long): GenericPostResponse

    @DELETE("favorite-folders/{FavoriteFolderId}")
    suspend fun deleteFavoriteFolderAsync(@Path("FavoriteFolderId") id: Long): GenericPostResponse

    @POST("favorites")
    suspend fun addToFavoriteAsync(@Body body: FavoriteBody): Favorite

    @POST("favorite-folders")
    suspend fun createFavoriteFolderAsync(@Body body: FavoriteFolderBody): FavoriteFolder

    /**
     * Sends a PATCH with a FavoriteFolderBody to the folder named by id and decodes the folder
     * that comes back.
     */
    @PATCH("favorite-folders/{FavoriteFolderId}")
    suspend fun moveToAnotherFolderAsync(
        @Path("FavoriteFolderId") id: Long,
        @Body body: FavoriteFolderBody
    ): FavoriteFolder

    @GET("favorite-folders")
    suspend fun getFavoriteFoldersAsync(): List<FavoriteFolder>

    @GET("search/samples")
    suspend fun searchTagsAsync(): List<String>

    @GET("search/autocomplete")
    suspend fun autocompleteTextsAsync(
        @Query("q") query: String,
        @Query("limit") limit: Int
    ): List<AutocompleteResult>

    @GET("search/recents")
    suspend fun getRecentsQueriesAsync(): List<String>

    @GET("cxo-keywords-definitions/{id}")
    suspend fun getDefinitionAsync(@Path("id") id: Long): Definition

    // User wins

    @GET("user-wins")
    suspend fun getWinsList(@Query("mineOnly") mineOnly: Boolean): List<Win>

    /**
     * The id is nullable in Kotlin, but Retrofit throws IllegalArgumentException before sending if
     * a path value is null. The same holds for the other user-wins calls that take an id.
     */
    @GET("user-wins/{id}")
    suspend fun getWinAsync(@Path("id") uuid: String?): Win

    /**
     * A null searchString is dropped from the URL rather than sent empty; getWinsOpportunitiesList
     * treats customerId the same way.
     */
    @GET("user-wins/customers")
    suspend fun getWinsClientList(@Query("searchString") query: String?): List<ThorCustomer>

    @GET("user-wins/opportunities")
    suspend fun getWinsOpportunitiesList(@Query("customerId") customerId: String?): List<Opportunity>

    @GET("user-wins/opportunities/{id}")
    suspend fun getWinsOpportunity(@Path("id") id: String?): Opportunity

    /**
     * A null body makes Retrofit throw IllegalArgumentException instead of posting an empty
     * request; patchWinAsync follows the same rule for its body.
     */
    @POST("user-wins")
    suspend fun postSubmitWin(@Body body: Win?): GenericPostResponse

    @PATCH("user-wins/{id}")
    suspend fun patchWinAsync(@Path("id") uuid: String?, @Body body: Win?): GenericPostResponse

    @DELETE("user-wins/{id}")
    suspend fun deleteWinAsync(@Path("id") uuid: String?): GenericPostResponse

    @GET("users/me/wins")
    suspend fun getPersonalWinsAsync(): List<Win>

    @GET("comments/questions-answers")
    suspend fun getStoryRatingAsync(): List<StoryRating>

    /**
     * The offer group id is sent as the offerId query parameter, followed by params, offset and
     * limit.
     */
    @GET("customer-stories")
    suspend fun getClientSuccessStoryAsync(
        @Query("offerId") offerGroupId: Long,
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<ClientSuccessStory>

    /**
     * Builds {query}/{offerId}/comments, so the same rating call serves whichever collection query
     * names.
     */
    @POST("{query}/{offerId}/comments")
    suspend fun sendOfferRatingAsync(
        @Path("offerId") offerGroupId: Long,
        @Path("query") query: String,
        @Body body: StoryRatingBody
    ): GenericPostResponse

    @GET("android-update-priorities")
    suspend fun getUpdatePriorityAsync(): UpdateConfig

    /**
     * Uses the same prefix as the single-offer call, adds a trailing cards-groups segment and
     * decodes the reply as CompleteOffer.
     */
    @GET("{query}/{offerGroupId}/cards-groups")
    suspend fun offersGroupCardGroupAsync(
        @Path("offerGroupId") offerGroupId: Long,
        @Path("query") query: String,
        @QueryMap params: Map<String, String>
    ): CompleteOffer

    @POST("feedbacks")
    suspend fun postFeedbackAsync(@Body body: FeedbackBody): GenericPostResponse

    /**
     * Passing null omits isExpertQuotaReason from the URL; true or false is sent as written.
     */
    @GET("feedbacks/reasons")
    suspend fun getFeedbackAsync(@Query("isExpertQuotaReason") onlyQuota: Boolean?): List<FeedbackResponse>

    /**
     * There is no body parameter, so Retrofit sends this POST with an empty request body.
     */
    @POST("guest/token")
    suspend fun getUserTokenAsync(): GuestToken
}
