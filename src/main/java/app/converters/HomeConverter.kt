/*
 * Turns a news item from the API into the view state for a single news screen, including its
 * media, its section header, author, sectors and related content. convertSimpleNews is the entry
 * point: it calls createNewsType, parseNewsSectionType, convertAuthor and convertRelatedOffers,
 * and hands related articles and folder news to HomeNewsConverter. Offer lists go through
 * OfferConverter, and sector acronyms come from SectorItems. The "from" and "to" labels are read
 * from the application's resources, so MainApplication.INSTANCE must be set before dates are
 * formatted.
 */
package app.converters

import app.news.model.AuthorViewModel
import app.news.model.NewsMedia
import app.news.model.NewsType2
import app.news.model.SimpleNewsViewState
import app.ui.bindings.DateUtils
import app.ui.util.nullIfBlank
import app.ui.util.safeSubList
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Author
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsType
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.application.MainApplication

class HomeConverter(
        private val sectorConverter: SectorItems,
        private val offersConverter: OfferConverter,
        private val homeNewsConverter: HomeNewsConverter
) {
    /**
     * Returns a pair of display strings for an event's dates. A start date alone gives "month day,
     * year" with a null second value. When both dates share a month name and a year, they collapse
     * into one "month startDay - endDay, year" string. Any other pair gives a "from …" string and
     * a "to …" string. The pair is (null, null) whenever startDate is null, even if an end date
     * exists.
     */
    fun formatDateRange(news: News): Pair<String?, String?> {
        val startDate = news.startDate
        val endDate = news.endDate
        val itemFrom = MainApplication.INSTANCE.resources.getString(R.string.common_string_from)
        val itemTo = MainApplication.INSTANCE.resources.getString(R.string.common_string_to)

        if (startDate == null && endDate == null) {
            return null to null
        }

        // The month check compares month names and years, not full dates.
        return if (endDate == null) {
            if (startDate == null) {
                null to null
            } else {
                "${startDate.monthName} ${startDate.dayNumberLong}, ${startDate.year}" to null
            }
        } else if (startDate != null && startDate.monthName == endDate.monthName && startDate.year == endDate.year) {
            "${startDate.monthName} ${startDate.dayNumberLong} - ${endDate.dayNumberLong}, ${startDate.year}" to null
        } else {
            if (startDate == null) {
                null to null
            } else {
                "$itemFrom ${startDate.monthName} ${startDate.dayNumberLong}, ${startDate.year}" to "$itemTo ${endDate.monthName} ${endDate.dayNumberLong}, ${endDate.year}"
            }
        }
    }

    /**
     * Must be suspend because parseNewsSectionType is suspend. The title falls back to the first
     * tag when there is no label, and the description falls back to an empty string. Sectors are
     * joined through joinAcronymsIfWithin with a limit of 3.
     */
    suspend fun convertSimpleNews(news: News, isFolder: Boolean): SimpleNewsViewState {
        var newsType = createNewsType(news)
        var newsSectionType = parseNewsSectionType(news, isFolder)
        var title = news.label ?: news.tags?.getOrNull(0)
        var body = news.title
        var description = news.htmlLightField ?: ""
        var imageUrl = news.reference
        var author = convertAuthor(news.author)
        var isShareable = news.isShareable
        var type = news.slug
        var sectors = sectorConverter.joinAcronymsIfWithin(news.sectors, 3)
        var isEncourageShare = news.isEncourageShare
        var related1 = convertRelatedOffers(news.relatedOffer, news.relatedOffersGroups)
        // Only the range safeSubList(0, 2) of related articles is converted, and it is tagged as
        // FROM_THE_TRENCHES.
        var related2 = homeNewsConverter.convertShowAll(news.relatedArticles?.safeSubList(0, 2),
                SectionType.FROM_THE_TRENCHES)
        return SimpleNewsViewState(newsType, newsSectionType, title, body, description, imageUrl,
                author, isShareable, type, sectors, related2, isEncourageShare, related1)
    }

    /**
     * Returns null unless the author exists and has a non-blank name. A blank job title is turned
     * into null by nullIfBlank.
     */
    fun convertAuthor(author: Author?): AuthorViewModel? {
        var authorVM = null as AuthorViewModel?
        var authorName = author?.name

        if (author != null && authorName != null && authorName.nullIfBlank() != null) {
            authorVM = AuthorViewModel(
                    name = author.name,
                    jobTitle = author.jobTitle?.nullIfBlank(),
                    pictureUrl = author.picture?.url
            )
        }
        return authorVM
    }

    /**
     * Builds the related-offers section. If only one list has entries, the range safeSubList(0, 2)
     * of that list is converted. If both have entries, one group and then one offer are taken,
     * with the group first. If both are null or empty, an empty list is returned.
     */
    fun convertRelatedOffers(offers: List<Offer>?, offersGroups: List<Offer>?): List<AbstractViewModel> {
        var groups = offersGroups
        var related = offers

        val newList = mutableListOf<AbstractViewModel>()

        if (groups.isNullOrEmpty() && related.isNullOrEmpty()) {
            return emptyList()
        }

        if (groups.isNullOrEmpty() && !related.isNullOrEmpty()) {
            // The !! is reached only when the list is non-empty, and convertOffers returns null
            // only for null or empty input.
            newList.addAll(offersConverter.convertOffers(related.safeSubList(0, 2))!!)
        } else if (!groups.isNullOrEmpty() && related.isNullOrEmpty()) {
            newList.addAll(offersConverter.convertOffers(groups.safeSubList(0, 2))!!)
        } else {
            newList.addAll(offersConverter.convertOffers(groups?.safeSubList(0, 1)) ?: emptyList())
            newList.addAll(offersConverter.convertOffers(related?.safeSubList(0, 1)) ?: emptyList())
        }
        return newList
    }

    /**
     * Any type other than VIDEO or PODCAST, including PICTURE, becomes ImageMedia built from the
     * photo URL.
     */
    fun createNewsType(news: News): NewsMedia {
        return when (news.type) {
            NewsType.PICTURE -> NewsMedia.ImageMedia(url = news.photo?.url)
            NewsType.VIDEO -> NewsMedia.VideoMedia(url = news.video?.url, thumbnailUrl = news.photo?.url)
            NewsType.PODCAST -> NewsMedia.PlaylistMedia(title = news.photo?.url, playlist = news.playlist)
            else -> NewsMedia.ImageMedia(url = news.photo?.url)
        }
    }

    /**
     * Chooses the header variant. With no topicId, an item that has an eventLocation becomes
     * EventNews with a formatted date range, and any other item becomes DeadlineNews. An item with
     * a topicId becomes ArticleNews. In every case a missing readingTime becomes 0.
     */
    suspend fun parseNewsSectionType(news: News, isFolder: Boolean): NewsType2 {
        if (news.topicId == null) {
            if (news.eventLocation != null) {
                val dateRange = formatDateRange(news)
                return NewsType2.EventNews(dateRange.first, dateRange.second, news.eventLocation, news.eventWebsite)
            }

            val readingTime = news.readingTime
            return NewsType2.DeadlineNews(DateUtils.parseDateLenient(news.publicationDate), readingTime ?: 0)
        }
        val category = news.category
        // When isFolder is true, the topic and folder titles are set to null, and the folder's
        // news list is still converted.
        val topicTitle = if (isFolder) null else news.topicTitle
        val folderTitle = if (isFolder) null else news.folderTitle
        val folderNews = homeNewsConverter.convertShowAll(news.folderNews, SectionType.TOPIC_FOLDER)
        val publicationDate = DateUtils.parseDateLenient(news.publicationDate)
        val readingTime = news.readingTime
        return NewsType2.ArticleNews(category, topicTitle, folderTitle, folderNews, publicationDate, readingTime ?: 0)
    }
}
