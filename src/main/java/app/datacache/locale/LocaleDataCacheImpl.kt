/*
 * Implements the cache with plain fields and mutable maps held in the instance, so data lasts only
 * as long as this object and nothing is persisted. Most save or set calls write one field or map
 * entry, overwriting any earlier value under the same key, and each get or find call reads it
 * back, returning null on a miss. Offers live in three independent places, offersById,
 * localOffersById and offerList, so an offer stored through one call is invisible to the readers
 * of the others. clearCache resets the stores it names to empty or null.
 */
package app.datacache.locale

import app.feed.section.NewsItem
import app.offer.story.Story
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.CompleteOffer
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.expert.AvailabilityDate
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.HomeNewsType
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.search.PerfectMatch
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.win.Win
import java.util.Date

class LocaleDataCacheImpl : LocaleDataCache {
    /**
     * Replaced as a whole by setOffers and scanned entry by entry by findOfferInList; it is null
     * until set and again after clearCache.
     */
    private var offerList: List<Offer>? = null
    private var perfectMatch: PerfectMatch? = null
    private var expertList: List<Expert>? = null
    private var tagList: List<String>? = null

    private val newsByType = mutableMapOf<HomeNewsType, List<NewsItem>>()

    private val offersById = mutableMapOf<Long, Offer>()
    /**
     * Filled by saveOffers under each offer's own id, and read through findLocalOffer, which
     * getOfferById calls when isSubOffer is true.
     */
    private val localOffersById = mutableMapOf<Long, Offer>()
    private val interviewsById = mutableMapOf<Long, Interview>()
    private val winsByUuid = mutableMapOf<String, Win>()
    private val coversById = mutableMapOf<Long, Story>()
    private val completeOffersById = mutableMapOf<Long, CompleteOffer>()
    private val externalNewsById = mutableMapOf<Long, ExternalNews>()
    private val externalArticlesById = mutableMapOf<Long, ExternalSharedArticle>()
    private val newsById = mutableMapOf<Long, News>()
    private val cardsGroupLitesById = mutableMapOf<Long, CardsGroupLite>()
    private val cardsGroupListsById = mutableMapOf<Long, List<CardsGroup>>()
    private val expertsById = mutableMapOf<Long, Expert>()
    /**
     * The outer key is the id and the inner key is the date. java.util.Date compares by its
     * millisecond value, so a read must pass the same instant: saving under id 7 at time t and
     * then reading id 7 at t plus 1 ms gives null.
     */
    private val availabilityById = mutableMapOf<Long, MutableMap<Date, List<AvailabilityDate>>>()

    override suspend fun getOffer(offerId: Long): Offer? {
        return offersById[offerId]
    }

    // Reads from the offers stored by saveOffers when the flag is set, else from those stored by saveOffer
    override suspend fun getOfferById(offerId: Long, isSubOffer: Boolean): Offer? {
        return if (isSubOffer) {
            findLocalOffer(offerId)
        } else {
            getOffer(offerId)
        }
    }

    suspend fun findLocalOffer(offerId: Long): Offer? {
        return localOffersById[offerId]
    }

    override suspend fun getPerfectMatch(): PerfectMatch? {
        return perfectMatch
    }

    override suspend fun getCardsGroupLite(id: Long): CardsGroupLite? {
        return cardsGroupLitesById[id]
    }

    override suspend fun saveCardsGroupLite(id: Long, group: CardsGroupLite) {
        cardsGroupLitesById[id] = group
    }

    override suspend fun setOffers(offerList: List<Offer>) {
        this.offerList = offerList
    }

    override suspend fun findOfferInList(id: Long): Offer? {
        // Returns the first offer whose id matches, or null when none does or when no list has
        // been set.
        return offerList?.find { it.id == id }
    }

    override suspend fun saveAvailability(id: Long, date: Date, availability: List<AvailabilityDate>) {
        // getOrPut creates the inner map only for an id's first date, so a later date for the same
        // id is added beside the earlier ones instead of replacing them.
        val dateMap = availabilityById.getOrPut(id) { mutableMapOf() }
        dateMap[date] = availability
    }

    override suspend fun getAvailability(id: Long, date: Date): List<AvailabilityDate>? {
        return availabilityById[id]?.get(date)
    }

    override suspend fun setExperts(list: List<Expert>) {
        expertList = list
    }

    override suspend fun clearAvailability() {
        availabilityById.clear()
    }

    override suspend fun getExpert(id: Long): Expert? {
        return expertsById[id]
    }

    override suspend fun saveExpert(id: Long, expert: Expert) {
        expertsById[id] = expert
    }

    override suspend fun getExperts(): List<Expert>? {
        return expertList
    }

    override suspend fun saveWin(win: Win) {
        // Keyed by the win's own uuId, so a second win with the same uuId replaces the first.
        winsByUuid[win.uuId] = win
    }

    override suspend fun getWin(winUuid: String): Win? {
        return winsByUuid[winUuid]
    }

    override suspend fun saveCardsGroups(id: Long, groups: List<CardsGroup>) {
        cardsGroupListsById[id] = groups
    }

    override suspend fun setTags(tags: List<String>) {
        tagList = tags
    }

    override suspend fun savePerfectMatch(match: PerfectMatch) {
        perfectMatch = match
    }

    override suspend fun saveCover(coverId: Long, story: Story) {
        coversById[coverId] = story
    }

    override suspend fun getCover(coverId: Long): Story? {
        return coversById[coverId]
    }

    override suspend fun saveNewsByType(type: HomeNewsType, items: List<NewsItem>) {
        newsByType[type] = items
    }

    override suspend fun getNewsByType(type: HomeNewsType): List<NewsItem>? {
        return newsByType[type]
    }

    override suspend fun saveInterview(interview: Interview) {
        interviewsById[interview.id] = interview
    }

    override suspend fun getInterview(id: Long): Interview? {
        return interviewsById[id]
    }

    override suspend fun saveNews(newsId: Long, news: News) {
        newsById[newsId] = news
    }

    override suspend fun getNews(newsId: Long): News? {
        return newsById[newsId]
    }

    override suspend fun saveExternalArticle(id: Long, article: ExternalSharedArticle) {
        externalArticlesById[id] = article
    }

    override suspend fun saveExternalNews(id: Long, news: ExternalNews) {
        externalNewsById[id] = news
    }

    override suspend fun getExternalNews(id: Long): ExternalNews? {
        return externalNewsById[id]
    }

    /**
     * Writes the same map as saveNews, so getNews returns whichever of the two calls ran last for
     * an id.
     */
    override suspend fun cacheNews(id: Long, news: News) {
        newsById[id] = news
    }

    override suspend fun saveOffers(offerList: List<Offer>?) {
        // A null list does nothing. Entries are merged, not replaced: after saveOffers of offers
        // with ids 1 and 2, and then saveOffers of another offer with id 1, id 1 holds the newer
        // offer and id 2 stays.
        offerList?.forEach { offer ->
            localOffersById[offer.id] = offer
        }
    }

    /**
     * Keyed by the offerId argument rather than offer.id, so getOffer finds it only under that
     * same key.
     */
    override suspend fun saveOffer(offerId: Long, offer: Offer) {
        offersById[offerId] = offer
    }

    override suspend fun clearCache() {
        offerList = null
        perfectMatch = null
        expertList = null

        newsByType.clear()
        offersById.clear()
        localOffersById.clear()
        interviewsById.clear()
        // Reuses clearAvailability, so both paths empty the availability map the same way.
        clearAvailability()
        winsByUuid.clear()
        coversById.clear()
        completeOffersById.clear()
        externalNewsById.clear()
        newsById.clear()
        cardsGroupLitesById.clear()
        cardsGroupListsById.clear()
        expertsById.clear()

        tagList = null
    }
}
