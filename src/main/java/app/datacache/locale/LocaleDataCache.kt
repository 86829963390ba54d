/*
 * Declares the suspend contract of a cache for app models. Save, set and cache calls store a value
 * under an id, a uuid, a news type, or an expert id plus a date, and the matching get or find call
 * reads it back, returning null when nothing is stored. Offers come in through saveOffer,
 * saveOffers and setOffers, and are read back through getOffer, getOfferById and findOfferInList.
 * clearAvailability and clearCache drop stored data.
 */
package app.datacache.locale

import app.feed.section.NewsItem
import app.offer.story.Story
import com.capgemini.oscar.api.models.CardsGroupLite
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

interface LocaleDataCache {
    suspend fun saveWin(win: Win)
    suspend fun saveInterview(interview: Interview)
    suspend fun getCardsGroupLite(id: Long): CardsGroupLite?
    suspend fun saveCover(coverId: Long, story: Story)
    suspend fun saveNews(newsId: Long, news: News)
    suspend fun clearAvailability()
    suspend fun getNews(newsId: Long): News?
    suspend fun saveOffers(offerList: List<Offer>?)
    suspend fun saveExpert(id: Long, expert: Expert)
    suspend fun savePerfectMatch(match: PerfectMatch)
    suspend fun saveCardsGroupLite(id: Long, group: CardsGroupLite)
    suspend fun clearCache()
    suspend fun saveCardsGroups(id: Long, groups: List<CardsGroup>)
    suspend fun getNewsByType(type: HomeNewsType): List<NewsItem>?
    suspend fun getCover(coverId: Long): Story?
    suspend fun getExternalNews(id: Long): ExternalNews?
    suspend fun saveExternalArticle(id: Long, article: ExternalSharedArticle)
    /**
     * Availability is addressed by two keys, an id and a date, and getAvailability needs both to
     * read an entry back.
     */
    suspend fun saveAvailability(id: Long, date: Date, availability: List<AvailabilityDate>)
    suspend fun getOffer(id: Long): Offer?
    suspend fun getAvailability(id: Long, date: Date): List<AvailabilityDate>?
    suspend fun saveExternalNews(id: Long, news: ExternalNews)
    suspend fun cacheNews(id: Long, news: News)
    suspend fun getExpert(id: Long): Expert?
    suspend fun setOffers(offers: List<Offer>)
    suspend fun findOfferInList(id: Long): Offer?
    suspend fun saveNewsByType(type: HomeNewsType, items: List<NewsItem>)
    suspend fun getExperts(): List<Expert>?
    suspend fun setTags(tags: List<String>)
    suspend fun setExperts(experts: List<Expert>)
    /**
     * isSubOffer selects which offer store is read. Each store is filled by a different save
     * call.
     */
    suspend fun getOfferById(offerId: Long, isSubOffer: Boolean): Offer?
    suspend fun getInterview(id: Long): Interview?
    suspend fun getWin(winUuid: String): Win?
    suspend fun getPerfectMatch(): PerfectMatch?
    suspend fun saveOffer(offerId: Long, offer: Offer)
}
