/*
 * Turns search API responses and related model lists into the view models shown in search and
 * explore lists. The main path is buildSearchItems: toResultItems maps each result by its type to
 * one card builder, buildSummaryItems appends "see more" count rows, and a loading row may close
 * the list. The other public mappers convert already-typed model lists and are called on their
 * own. Card builders share the sector converter for acronym labels, and the string-building
 * helpers read resources through the global application instance, which must already be set.
 */
package app.converters

import app.ui.autocomplete.AutocompleteAdapter.Suggestion
import app.ui.util.DateFormatStyle
import app.ui.util.OpenDatesGenerator
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.gtm.GtmToolsViewModel
import app.feed.item.SearchItem
import app.home.cards.OfferItem
import app.explore.items.ExternalNewsItem
import app.explore.items.IndustryItem
import app.explore.items.IndustryItem2 as LandeVioItem
import app.explore.items.InterviewItem
import app.explore.items.NewsItem
import app.search.items.ExpertsCountItem
import app.search.items.GtmToolStatus
import app.search.items.MoreCountItem
import app.search.items.MoreLinkItem
import app.story.cards.CardsGroupCard
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.AutocompleteResult
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.Client
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.gport.GtmToolsItem
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.search.ItemResult
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.api.models.search.SearchResult
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.application.MainApplication
import java.text.ParseException

class SearchResultConverter(val sectorConverter: SectorItems,
                            val expertConverter: ExpertMapper,
                            val datesGenerator: OpenDatesGenerator) {

    /**
     * Builds the summary rows that follow the results, in a fixed order: an experts row first,
     * then offers, interviews, use cases, news and external news.
     */
    fun buildSummaryItems(query: String, results: SearchResult): List<AbstractViewModel> = mutableListOf<AbstractViewModel>().apply {
        // The experts count is kept only when its toInt() value is positive, so 0 adds no row and
        // 5 adds ExpertsCountItem(query, 5).
        results.expertsCount?.let {
            if (it.toInt() > 0) it else null
        }?.let {
            add(ExpertsCountItem(query, it.toInt()))
        }
        listOf(
                ResultType.MORE_OFFERS to results.offersCount,
                ResultType.MORE_INTERVIEW to results.interviewsCount,
                ResultType.MORE_REFERENCES to results.useCasesCount,
                ResultType.MORE_NEWS to results.newsCount,
                ResultType.MORE_EXTERNAL_NEWS to results.externalNewsCount
        ).forEach {
            // createMoreItem returns null for missing or non-positive counts, so only categories
            // with results get a row.
            createMoreItem(it.first, it.second)?.let {
                add(it)
            }
        }
    }

    /**
     * Wraps the result in a minimal ExternalNews that carries only id, title, photo and url, which
     * is enough for the card.
     */
    fun toExternalNewsItem(it: ItemResult): AbstractViewModel = ExternalNewsItem(ExternalNews(it.id, it.title, it.photo, url = it.url), it.title, it.photo?.url, sectorConverter.joinTopAcronyms(it.sectors, 3), it.url?.displayed)

    @Throws(ParseException::class)
    fun toGtmToolItems(data: List<GtmToolsItem>?) = data?.mapNotNull {
        // Tools with a null or empty title are dropped before any date is parsed.
        it.title.takeIf { x -> !x.isNullOrEmpty() }?.run {
            // Parsing the last-updated date can throw ParseException, which this method declares
            // and does not catch.
            GtmToolsViewModel(it, getFileIconRes(it.ext), it.title, datesGenerator.formatDate(it.parseLastUpdatedDate(), DateFormatStyle.SHORT))
        }
    }?.toMutableList()

    /**
     * Missing imperative or LandeVio totals show as 0.
     */
    fun toIndustryItem(it: ItemResult) = IndustryItem(Industry(it.id, it.title), it.title, it.totalImperatives ?: 0, it.totalLandeVio ?: 0, sectorConverter.joinTopAcronyms(it.sectors, 3))

    /**
     * A null description becomes an empty string and null sectors become an empty list.
     */
    fun toInterviewItem(it: ItemResult) = InterviewItem(Interview(it.id, it.description ?: "",
            it.title, null,
            Resource(it.photo?.fileType, it.photo?.url, it.photo?.title, it.photo?.id),
            it.sectors ?: emptyList(),
            emptyList(), null, null, null, null), it.photo?.url, it.title, it.description, sectorConverter.joinTopAcronyms(it.sectors, 3))

    fun toNewsItem(it: ItemResult): AbstractViewModel = NewsItem(News(it.id, it.title, it.photo),
            it.title,
            it.photo?.url,
            sectorConverter.joinTopAcronyms(it.sectors, 3))

    /**
     * Offer cards pass 1 to joinTopAcronyms, where the other cards pass 3.
     */
    fun toOfferItem(it: Offer): AbstractViewModel = OfferItem(it, it.type, it.photo?.url, it.description, it.title, it.industry?.title, sectorConverter.joinTopAcronyms(it.sectors, 1))

    /**
     * Returns null when the result type is not one of the six offer kinds, for example NEWS maps
     * to OfferType.NULL and yields no item.
     */
    fun toOfferResultItem(result: ItemResult): AbstractViewModel? = toOfferType(result.type).takeIf {
        it != OfferType.NULL
    }?.let {
        OfferItem(Offer(result.id,
                null,
                result.title,
                result.photo,
                result.description,
                null,
                result.photo,
                null,
                null,
                result.sectors,
                type = it),
                it,
                result.photo?.url, result.description, result.title,
                null, sectorConverter.joinTopAcronyms(result.sectors, 1))
    }

    /**
     * A null or empty list gives null, not an empty list.
     */
    fun toOfferItems(data: List<Offer>?) = data?.takeIf(List<*>::isNotEmpty)?.map {
        toOfferItem(it)
    }?.toMutableList()

    fun toLandeVioItem(it: ItemResult) = LandeVioItem(LandeVio(it.id, it.title, it.photo),
            it.photo?.url,
            it.industryTitle,
            it.title,
            sectorConverter.joinTopAcronyms(it.sectors, 3))

    /**
     * Any other type, null included, maps to OfferType.NULL, which toOfferResultItem uses to
     * reject the item.
     */
    fun toOfferType(type: ResultType?) = when (type) {
        ResultType.SUB_NSO -> OfferType.SUB_NSO
        ResultType.NSO -> OfferType.NSO
        ResultType.SUB_TO -> OfferType.SUB_TO
        ResultType.TO -> OfferType.TO
        ResultType.OFFER -> OfferType.OFFER
        ResultType.SUB_OFFER -> OfferType.SUB_OFFER
        else -> OfferType.NULL
    }

    /**
     * An empty input gives null, so callers can tell "no suggestions" apart from a list.
     */
    fun toAutocompleteItems(autocomplete: List<AutocompleteResult>) = if (autocomplete.isNotEmpty()) {
        ArrayList<Suggestion>().apply {
            autocomplete.forEach {
                add(Suggestion(it.suggestion, it.type))
            }

        }
    } else null


    /**
     * Each result goes to one converter chosen by its type. Unknown types and offer results with
     * no offer type give null and are dropped.
     */
    fun toResultItems(searchResult: SearchResult): List<AbstractViewModel> = searchResult.items.mapNotNull {
        try {
            when (it.type) {
                ResultType.PATH_FORWARD -> toLandeVioItem(it)
                ResultType.INDUSTRY -> toIndustryItem(it)
                ResultType.NEWS -> toNewsItem(it)
                ResultType.EXTERNAL_NEWS -> toExternalNewsItem(it)
                ResultType.INTERVIEW -> toInterviewItem(it)
                ResultType.EXPERT -> expertConverter.toSearchItem(it)
                // Best cases and use cases share one card layout.
                ResultType.BEST_CASE,
                ResultType.USE_CASE -> toBestCaseItem(it)
                ResultType.SUB_OFFER,
                ResultType.OFFER,
                ResultType.TO,
                ResultType.SUB_TO,
                ResultType.NSO,
                ResultType.SUB_NSO -> toOfferResultItem(it)
                else -> null
            }
        } catch (e: Exception) {
            // A converter that throws only drops its own item, so one malformed result does not
            // empty the whole list.
            null
        }
    }.toMutableList()

    /**
     * Result cards come first, then the summary rows. The loading row is added only when
     * isComplete is false.
     */
    fun buildSearchItems(query: String, searchResult: SearchResult, isComplete: Boolean) = (mutableListOf<AbstractViewModel>()
            .apply {
                addAll(toResultItems(searchResult))
                addAll(buildSummaryItems(query, searchResult))
            }.apply {
                if (!isComplete) {
                    // Inserting at index size appends, so the loading row is always last.
                    add(size, createLoadingItem())
                }
            })

    fun toNewsItems(results: List<News>): MutableList<AbstractViewModel> {
        return results.map({
            NewsItem(it, it.title, it.photo?.url, sectorConverter.joinTopAcronyms(it.sectors, 3))
        }).toMutableList()
    }

    /**
     * A null list stays null.
     */
    fun toExternalNewsItems(data: List<ExternalNews>?) = data?.map {
        ExternalNewsItem(it, it.title, it.photo?.url, sectorConverter.joinTopAcronyms(it.sectors, 3), it.url?.displayed)
    }?.toMutableList()

    /**
     * Marks pending tool results with LOADING status and the "searching" string, so it needs the
     * application instance.
     */
    fun createLoadingItem(): AbstractViewModel = MoreLinkItem(ResultType.MORE_GTM_TOOLS, MainApplication.INSTANCE.getString(R.string.gtm_tools_searching), GtmToolStatus.LOADING)

    fun toInterviewItems(interviews: List<Interview>?): List<AbstractViewModel>? {
        return interviews?.map {
            // A null topic title becomes an empty string.
            InterviewItem(it, it.photo.url, it.topicTitle ?: "", it.title, sectorConverter.joinTopAcronyms(it.sectors, 3))
        }?.toMutableList()
    }

    fun toCardsGroupItems(list: List<CardsGroupLite>?): List<AbstractViewModel>? {
        return list?.map {
            // A null client leaves both the name and the sector acronym null.
            CardsGroupCard(it, it.client?.name, it.client?.sector?.acronym, it.title)
        }?.toMutableList()
    }

    fun toStringItems(list: List<String>?): List<AbstractViewModel>? {
        return list?.map {
            SearchItem(it)
        }?.toMutableList()
    }

    /**
     * Builds a CardsGroupLite with the literal group type "best_case" and a client whose id is
     * always 0. The name defaults to an empty string and the sector is the first one from the
     * result.
     */
    fun toBestCaseItem(it: ItemResult) = CardsGroupCard(CardsGroupLite(it.id, "best_case", Client(0, it.clientName ?: "", sectorConverter.firstSector(it.sectors)), it.title, it.description),
            it.clientName,
            sectorConverter.joinTopAcronyms(it.sectors, 3),
            it.title)

    fun createMoreItem(type: ResultType, countValue: Int?): AbstractViewModel? {
        // A row is built only when the type has a string resource and a positive count, so
        // MORE_NEWS with 0 or null gives null.
        return if (type.resId != null && countValue != null && countValue > 0) {

            MoreCountItem(type, countValue, MainApplication.INSTANCE.resources.getString(type.resId))
        } else null
    }
    /**
     * Extension matching is exact and case-sensitive, so "PDF" is not matched by "pdf".
     */
    fun getFileIconRes(extension: String?): Int = when (extension) {
        "pdf" -> R.drawable.ic_pdf
        "ppt", "pptx", "ppsx", "pptm" -> R.drawable.ic_ppt
        "doc", "docx" -> R.drawable.ic_doc
        "xlsb", "xlsx", "xlsm" -> R.drawable.ic_xls
        "wmv", "gif", "mp4" -> R.drawable.ic_mov
        // A null extension and an unlisted one both get the audio icon.
        null -> R.drawable.ic_audiofile
        else -> R.drawable.ic_audiofile
    }

}
