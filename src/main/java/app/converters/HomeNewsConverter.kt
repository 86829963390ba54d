/*
 * Converts home-feed API responses, a HomeNews holding sections of NewsGroupData, into the flat
 * lists of view models that the feed screens render. convertHomeNews picks one of four tab
 * builders by HomeNewsType. Each builder walks the sections, turns their data into a cell and
 * usually places a header before it. convertGroup is the shared per-entry dispatcher on
 * NewsGroupType that produces article and interview cells. A section whose data yields no cells
 * returns null and is left out entirely, header included, except for wins, which fall back to an
 * empty-section cell. Read state comes from the optional NewsManager, which convertHomeNews closes
 * once the list is built.
 */
package app.converters

import app.core.ui.UserManager
import app.feed.section.ArticleItem
import app.feed.section.CountedItem
import app.feed.section.DatedItem
import app.feed.section.EmptySectionItem
import app.feed.section.ExtendedRankedItem
import app.feed.section.GroupItem
import app.feed.section.InterviewItem
import app.feed.section.LocatedNewsItem
import app.feed.section.NestedItem
import app.feed.section.NewsItem
import app.feed.section.RankedItem
import app.feed.section.SectionItem
import app.feed.section.TopicItem
import app.feed.section.WinItem
import app.news.NewsManager
import app.news.folder.content.FolderArchive
import app.news.folder.content.TopicViewState
import app.ui.bindings.DateUtils
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.HomeNews
import com.capgemini.oscar.api.models.news.HomeNewsType
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsGroupData
import com.capgemini.oscar.api.models.news.NewsGroupType
import com.capgemini.oscar.api.models.news.NewsSection
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.news.NewsType
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.win.Win
import com.capgemini.oscar.application.MainApplication

/**
 * Takes its collaborators through the constructor. When newsManager is null, every article cell is
 * marked unread and convertHomeNews has nothing to close.
 */
class HomeNewsConverter(
        private val userManager: UserManager,
        private val sectorConverter: SectorItems,
        private val newsManager: NewsManager?
) {
    /**
     * Selects the tab builder from HomeNewsType and closes newsManager only after that builder
     * returns.
     */
    suspend fun convertHomeNews(news: HomeNews, type: HomeNewsType): List<NewsItem> {
        val list = when (type) {
            HomeNewsType.TOP_NEWS -> convertTopNews(news)
            HomeNewsType.TICKER -> convertTicker(news)
            HomeNewsType.CLIENT -> convertClient(news)
            HomeNewsType.TOPIC -> convertTopic(news)
        }
        // Closing must follow the builder, because the cell converters call newsManager.isRead
        // while the list is being built.
        newsManager?.close()
        return list
    }

    /**
     * Adds the carousel for each section, with a header before it. MOOD_BOARD sections get a plain
     * ranked header, while every other type gets an extended header carrying the folder's
     * recent-news count and favorite flag.
     */
    suspend fun convertTopic(news: HomeNews): List<NewsItem> {
        val list = mutableListOf<NewsItem>()
        news.newsSections?.forEach {
            val carousel = convertTopicSectionCarousel(it, it.sectionType)
            // Folder id and title come only from the first data entry of the section.
            val topicFolder = it.data?.firstOrNull()?.topicFolder
            val folderId = topicFolder?.folderId
            val folderTitle = topicFolder?.folderTitle
            // When the carousel is null, the header is skipped too, so an empty section leaves no
            // trace.
            carousel?.let { cell ->
                if (it.sectionType == SectionType.MOOD_BOARD) {
                    val header = createSectionHeader(it.title, it.sectionType, folderId, folderTitle)
                    list.add(header)
                } else {
                    val header = createTopicHeader(it.title, it, topicFolder)
                    list.add(header)
                }
                list.add(cell)
            }

        }
        return list
    }

    /**
     * For non-mood-board sections, cells are built from the news of the first entry's topic
     * folder. Mood boards instead send every entry through convertGroup. Entries that fail to
     * convert are dropped, and null is returned when none are left.
     */
    suspend fun convertTopicSectionCarousel(section: NewsSection, type: SectionType): NewsItem? {
        val data = section.data ?: return null
        if (data.isEmpty()) return null
        val array = if (type != SectionType.MOOD_BOARD) {
            val news = data.firstOrNull()?.topicFolder?.news ?: return null
            news.mapNotNull { n -> convertNewsCell(n, type) }
        } else {
            data.mapNotNull { d -> convertGroup(d, type) }
        }.toMutableList()
        if (array.isEmpty()) return null
        // A null hasShowAllCard counts as false. The card is appended only after at least one real
        // cell exists. For example, three converted news items plus the card make a four-cell
        // carousel.
        if (section.hasShowAllCard == true) {
            array.add(createShowAllCard(section.title, data.firstOrNull()?.topicFolder?.folderId, type))
        }
        return createCarousel(array, type)
    }

    /**
     * A null isFavorite becomes false. The other folder fields pass through unchanged and may be
     * null.
     */
    fun createTopicHeader(title: String, section: NewsSection, topicFolder: NewsTopic?): NewsItem =
            ExtendedRankedItem(title, section.sectionType, section.sectionType.icon, topicFolder?.folderId, topicFolder?.folderTitle, topicFolder?.recentNewsCount, topicFolder?.isFavorite
                    ?: false)

    /**
     * Returns null for a null win, so convertWins skips that entry.
     */
    fun createWinItem(win: Win?, sectionType: SectionType): NewsItem? = win?.let { w ->
        WinItem(w, w.name, w.description, w.opportunity.sector, w.opportunity.totalBookingsInEuros.amountRes, sectionType)
    }

    /**
     * Unlike the other builders, this returns EmptySectionItem instead of null when there is
     * nothing to show, so a wins section stays visible.
     */
    fun convertWins(data: List<NewsGroupData>?, sectionType: SectionType): NewsItem {
        data ?: return createEmptySection(sectionType)
        if (data.isEmpty()) return createEmptySection(sectionType)
        val array = data.mapNotNull { d -> createWinItem(d.win, sectionType) }
        return if (array.isEmpty()) createEmptySection(sectionType) else GroupItem(sectionType, array)
    }

    /**
     * The category is kept only for LAST_TOPIC_ARTICLE, TOPIC_FOLDER and HOT_TOPICS sections. For
     * every other type it becomes null, so article cells there carry no category.
     */
    fun filterCategory(category: String?, sectionType: SectionType): String? =
            when (sectionType) {
                SectionType.LAST_TOPIC_ARTICLE -> category
                SectionType.TOPIC_FOLDER -> category
                SectionType.HOT_TOPICS -> category
                else -> null
            }

    /**
     * USER_WINS sections get no header. Sections whose conversion returns null are left out.
     */
    suspend fun convertClient(news: HomeNews): List<NewsItem> {
        val list = mutableListOf<NewsItem>()
        news.newsSections?.forEach {
            val sections = convertClientSections(it.data, it.sectionType)
            val topicFolder = it.data?.firstOrNull()?.topicFolder
            val folderId = topicFolder?.folderId
            val folderTitle = topicFolder?.folderTitle
            sections?.let { f ->
                if (it.sectionType != SectionType.USER_WINS) {
                    val header = createSectionHeader(it.title, it.sectionType, folderId, folderTitle)
                    list.add(header)
                }
                list.add(f)
            }
        }
        return list
    }

    /**
     * Wins are shown only when userManager reports that the user has wins. LAST_INTERVIEW yields
     * null here, so this tab drops it. Every other type becomes a nested item.
     */
    suspend fun convertClientSections(data: List<NewsGroupData>?, type: SectionType): NewsItem? {
        return when (type) {
            SectionType.USER_WINS ->
                if (userManager.hasUserWins())
                    convertWins(data, type) else null
            SectionType.LAST_INTERVIEW ->
                null
            else ->
                convertTopNewsAndCarousel(data, type)
        }
    }

    /**
     * SAVE_THE_DATE sections become a header followed by an event carousel. Every other section
     * adds its converted cells directly to the list, with no header.
     */
    suspend fun convertTicker(news: HomeNews): List<NewsItem> =
            mutableListOf<NewsItem>().apply {
                news.newsSections?.forEach {
                    when {
                        it.sectionType == SectionType.SAVE_THE_DATE -> {
                            convertEvents(it.data, it.sectionType)?.let { cell ->
                                add(createSectionHeader(it.title, cell.sectionType))
                                add(cell)
                            }
                        }
                        else -> convertTickerSections(it.data, it.sectionType)?.let { it1 -> addAll(it1) }
                    }
                }
            }

    /**
     * Returns null on null or empty data. The mapped list can still be empty when no entry
     * converts, and addAll then adds nothing.
     */
    suspend fun convertTickerSections(data: List<NewsGroupData>?, type: SectionType): List<NewsItem>? {
        data ?: return null
        if (data.isEmpty()) return null
        val array = data.mapNotNull { d -> convertGroup(d, type) }
        return array
    }

    /**
     * Overloaded entry points that choose a converter by argument types: public feed, tab feed,
     * show-all list, or folder content.
     */
    suspend fun convert(news: HomeNews) = convertPublicNews(news)

    suspend fun convert(news: HomeNews, type: HomeNewsType) = convertHomeNews(news, type)

    suspend fun convert(news: List<News>?, type: SectionType) = convertShowAll(news, type)

    suspend fun convert(topic: NewsTopic, type: SectionType) = convertContentFolder(topic, type)

    /**
     * Builds one flat list with no headers. Entries whose news category matches the SAVE_THE_DATE
     * slug are rendered as event cells whatever section they sit in. Null sections or data give an
     * empty list.
     */
    suspend fun convertPublicNews(news: HomeNews): List<AbstractViewModel> =
            news.newsSections?.map { s ->
                s.data?.mapNotNull {
                    when {
                        it.type == NewsGroupType.NEWS && it.news?.category == SectionType.SAVE_THE_DATE.slug -> {
                            convertEvent(it.news, s.sectionType)
                        }
                        else -> convertGroup(it, s.sectionType)
                    }
                } ?: listOf()
            }.orEmpty().flatten()

    /**
     * MOOD_BOARD_PROMOTED and LAST_INTERVIEW cells are added without a header. Every other
     * converted section gets one.
     */
    suspend fun convertTopNews(news: HomeNews): List<NewsItem> =
            mutableListOf<NewsItem>().apply {
                news.newsSections?.forEach {
                    val topicFolder = it.data?.firstOrNull()?.topicFolder
                    val folderId = topicFolder?.folderId
                    val folderTitle = topicFolder?.folderTitle

                    convertTopNewsSections(it.data, it.sectionType)?.let { cell ->
                        when (it.sectionType) {
                            SectionType.MOOD_BOARD_PROMOTED,
                            SectionType.LAST_INTERVIEW -> {
                            }
                            else -> add(createSectionHeader(it.title, it.sectionType, folderId, folderTitle))
                        }
                        add(cell)
                    }
                }
            }

    /**
     * MOOD_BOARD_PROMOTED uses only the first entry's news, as a dated cell. HOT_TOPICS always
     * yields null and is dropped. Any other type converts only the first entry.
     */
    suspend fun convertTopNewsSections(data: List<NewsGroupData>?, type: SectionType): NewsItem? {
        return when (type) {
            SectionType.MOOD_BOARD_PROMOTED -> convertDatedNews(data?.firstOrNull()?.news, type)
            SectionType.SAVE_THE_DATE -> convertEvents(data, type)
            SectionType.TOPIC_FOLDER -> convertTopicFolders(data, type)
            SectionType.HOT_TOPICS -> null
            else -> convertGroup(data?.firstOrNull(), type)
        }
    }

    /**
     * Entries without a topic folder are skipped. If none remain, createCarousel returns null.
     */
    fun convertTopicFolders(data: List<NewsGroupData>?, sectionType: SectionType): NewsItem? {
        data ?: return null
        if (data.isEmpty()) return null
        val array = data.mapNotNull { d -> convertTopicFolder(d.topicFolder, sectionType) }
        return createCarousel(array, sectionType)
    }

    /**
     * A missing title becomes an empty string. The badge reads "+N" only when the count is
     * positive: 5 gives "+5", while 0 or null gives no badge.
     */
    fun convertTopicFolder(topicFolder: NewsTopic?, sectionType: SectionType): AbstractViewModel? =
            topicFolder?.let {
                TopicItem(topicFolder, sectionType, topicFolder.topicTitle
                        ?: "", (topicFolder.recentNewsCount ?: 0).let { if (it > 0) "+${topicFolder.recentNewsCount}" else null })
            }

    /**
     * Industry titles are joined into one label by sectorConverter.
     */
    fun convertInterview(interview: Interview?, sectionType: SectionType): NewsItem? =
            interview?.let {
                InterviewItem(it, sectionType, it.title, sectorConverter.joinIndustryTitles(interview.industries), interview.photo.url)
            }

    fun createEmptySection(sectionType: SectionType): NewsItem =
            EmptySectionItem(sectionType)

    /**
     * The first converted entry becomes the lead and the rest follow it. For example, four entries
     * with one failing conversion give a lead and two followers.
     */
    suspend fun convertTopNewsAndCarousel(data: List<NewsGroupData>?, type: SectionType): NewsItem? {
        data ?: return null
        if (data.isEmpty()) return null
        val array = data.mapNotNull { d -> convertGroup(d, type) }
        return if (array.isNotEmpty())
            NestedItem(array.first(), array.drop(1), type)
        else
            null
    }

    /**
     * The label is a relative days-ago text computed from the leniently parsed publication date,
     * using the application context.
     */
    fun convertDatedNews(news: News?, sectionType: SectionType): NewsItem? {
        news ?: return null
        return DatedItem(news, sectionType, news.title, DateUtils.getRelativeDaysAgo(DateUtils.parseDateLenient(news.publicationDate),
                MainApplication.INSTANCE.applicationContext))
    }


    /**
     * Entries without news are skipped before the carousel is built.
     */
    fun convertEvents(data: List<NewsGroupData>?, sectionType: SectionType): NewsItem? {
        data ?: return null
        if (data.isEmpty()) return null
        val array = data.mapNotNull { it.news?.let { n -> convertEvent(n, sectionType) } }
        return createCarousel(array, sectionType)
    }

    /**
     * A missing event location falls back to a string resource.
     */
    fun convertEvent(news: News?, sectionType: SectionType): AbstractViewModel? {
        news ?: return null
        val (month, end) = eventDates(news)
        val location = news.eventLocation ?: MainApplication.INSTANCE.getString(R.string.save_the_date_event_location)
        return LocatedNewsItem(news, news.title, month, end, location, news.photo?.url, sectionType)
    }

    /**
     * The first three characters of the month name are used, so monthName must have at least
     * three. Start March 3 and end March 7 give ("Mar\n3 - 7", null). Start March 30 and end April
     * 2 give ("Mar 30", "Apr 2"). With no end date, only the start is returned.
     */
    fun eventDates(news: News): Pair<String?, String?> {
        val start = news.startDate
        val end = news.endDate
        return when {
            start == null -> Pair(null, null)
            end == null -> "${start.monthName.subSequence(0, 3)}\n${start.dayNumberLong}" to null
            start.monthName == end.monthName -> "${start.monthName.subSequence(0, 3)}\n${start.dayNumberLong} - ${end.dayNumberLong}" to null
            else -> "${start.monthName.subSequence(0, 3)} ${start.dayNumberLong}" to "${end.monthName.subSequence(0, 3)} ${end.dayNumberLong}"
        }
    }

    /**
     * The in-progress flag is true only when both isActive and inProgress are true. A null
     * isFavorite becomes false.
     */
    suspend fun convertContentFolder(topic: NewsTopic, type: SectionType): TopicViewState {
        val news = convertShowAll(topic.news, type)
        val archives = convertArchiveFolders(topic.isActive, topic.archiveFolders)
        return TopicViewState(news, archives, topic.isActive == true && topic.inProgress == true,
                topic.topicTitle, topic.topicHeadline, topic.folderTitle, topic.isFavorite ?: false)
    }

    // Archived folders are only listed for an active topic
    fun convertArchiveFolders(isActive: Boolean?, archiveFolders: List<NewsTopic>?): List<FolderArchive>? =
            archiveFolders?.takeIf { isActive == true }?.takeIf { it.isNotEmpty() }?.map { FolderArchive(it.folderTitle, it.id) }

    /**
     * Returns null rather than an empty list for null or empty input. SAVE_THE_DATE produces event
     * cells; every other type produces article cells.
     */
    suspend fun convertShowAll(news: List<News>?, type: SectionType): List<AbstractViewModel>? {
        news ?: return null
        if (news.isEmpty()) return null
        return news.mapNotNull { if (type == SectionType.SAVE_THE_DATE) convertEvent(it, type) else convertNewsCell(it, type) }
    }

    /**
     * The card's label is the show_all string resource, and folderId lets the card open that
     * folder.
     */
    fun createShowAllCard(sectionTitle: String, folderId: Long?, sectionType: SectionType): NewsItem =
            CountedItem(sectionType, sectionTitle, folderId, R.string.show_all)

    /**
     * Returning null for an empty cell list is what lets callers drop empty sections.
     */
    fun createCarousel(carouselCells: List<AbstractViewModel>, sectionType: SectionType): NewsItem? =
            if (carouselCells.isEmpty())
                null
            else
                SectionItem(sectionType, carouselCells, sectionType.backgroundColor)

    /**
     * Folder id and title default to null for headers that are not tied to a folder.
     */
    fun createSectionHeader(title: String, sectionType: SectionType, folderId: Long? = null, folderTitle: String? = null): NewsItem =
            RankedItem(sectionType, sectionType.icon, sectionType.backgroundColor, title, folderId, folderTitle)

    /**
     * Returns early with null when the entry or its type is null. TOPIC_FOLDER entries show only
     * the folder's first news item, and unlisted group types give null.
     */
    suspend fun convertGroup(data: NewsGroupData?, type: SectionType): NewsItem? {
            return when (data?.type ?: return null) {
                NewsGroupType.NEWS -> convertNewsCell(data.news, type)
                NewsGroupType.EXTERNAL_NEWS -> convertExternalNewsCell(data.externalNews, type)
                NewsGroupType.EXTERNAL_SHARED_ARTICLE -> convertExternalSharedArticleCell(data.externalSharedArticle, type)
                NewsGroupType.TOPIC_FOLDER -> convertNewsCell(data.topicFolder?.news?.firstOrNull(), type)
                NewsGroupType.INTERVIEW -> convertInterview(data.interview, type)
                else -> null
            }
    }

    suspend fun convertNewsCell(news: News?, type: SectionType): NewsItem? =
            news?.run {
                ArticleItem(this, title, photo?.url, null, sectorConverter.joinTopAcronyms(sectors, 3), this@run.type, this@run.isRecent == true, filterCategory(category, type), type,
                        newsManager?.isRead(id)
                                ?: false)
            }

    /**
     * External news is always shown as PICTURE, never marked recent and given no category. A null
     * id is looked up as -1.
     */
    suspend fun convertExternalNewsCell(news: ExternalNews?, type: SectionType): NewsItem? =
            news?.run {
                ArticleItem(this, title, photo?.url, website, sectorConverter.joinTopAcronyms(sectors, 3), NewsType.PICTURE, false, null, type,
                        newsManager?.isRead(id ?: -1)
                                ?: false)
            }

    /**
     * Built like external news, except that the id is passed to isRead directly, with no fallback.
     */
    suspend fun convertExternalSharedArticleCell(news: ExternalSharedArticle?, type: SectionType): NewsItem? =
            news?.run {
                ArticleItem(this, title, photo?.url, website, sectorConverter.joinTopAcronyms(sectors, 3), NewsType.PICTURE, false, null, type,
                        newsManager?.isRead(id)
                                ?: false)
            }
}
