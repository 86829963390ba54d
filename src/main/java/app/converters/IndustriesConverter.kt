/*
 * Maps industry API models into view states for the industry screens and into the list items those
 * screens show. Most list converters return null, not an empty list, when their input is null or
 * empty, so callers can test for null to hide a section. The page converters combine this class's
 * own list converters with the injected news, expert, offer, sector and interview converters. The
 * two page methods that call the news converter are suspend functions. The class holds no state of
 * its own, so its methods can be called in any order.
 */
package app.converters

import app.feed.item.TextSizeItem
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.industry.CxOProfileViewModel2
import app.ui.win.model.industry.ImperativeViewModel2
import app.ui.win.model.industry.LandeVioViewModel2
import app.ui.win.model.industry.PotentialRouteViewModel2
import app.ui.win.model.industry.UseCaseViewModel
import com.capgemini.oscar.api.models.industries.CxOProfile
import com.capgemini.oscar.api.models.industries.Imperative
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.industries.IndustryUseCase
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.api.models.industries.PotentialRoute
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.application.MainApplication
import com.capgemini.oscar.screens.cxo_profile.CxOProfileViewModel
import com.capgemini.oscar.screens.imperative.ImperativeViewModel
import com.capgemini.oscar.screens.industry_use_case.IndustryUseCaseViewModel
import com.capgemini.oscar.screens.main.sso.industries.MainIndustryViewModel
import com.capgemini.oscar.screens.path_forward.LandeVioViewModel
import com.capgemini.oscar.screens.potential_route.PotentialRouteViewModel

class IndustriesConverter(private val homeNewsConverter: HomeNewsConverter, private val expertConverter: ExpertMapper,
                          private val offerConverter: OfferConverter, private val sectorConverter: SectorItems, private val topicsConverter: InterviewMapper) {

    fun convertIndustries(industries: List<Industry>) =
            industries.map { convertIndustry(it) }

    /**
     * The sector acronym comes from whatever sector the sector converter picks as first, and is
     * null when it picks none.
     */
    fun convertIndustry(industry: Industry) = MainIndustryViewModel.IndustryViewState(
            id = industry.id,
            title = industry.title,
            description = industry.description,
            imperatives = convertImperatives(industry.imperatives),
            pathForwards = convertPathForwards(industry.pathForwards),
            sectorAcronym = sectorConverter.firstSector(industry.sectors)?.acronym
    )

    fun convertPathForwards(items: List<LandeVio>?) =
            items?.takeIf { it.isNotEmpty() }?.map { convertLandeVio(it) }

    fun convertLandeVio(item: LandeVio): AbstractViewModel = LandeVioViewModel2(item, item.title, item.summary, item.image?.url, item.totalRoute)

    fun convertPotentialRoutes(items: List<PotentialRoute>?) =
            items?.takeIf { it.isNotEmpty() }?.map { convertPotentialRoute(it) }

    fun convertPotentialRoute(item: PotentialRoute): AbstractViewModel = PotentialRouteViewModel2(item, item.title)

    fun convertCxOProfiles(items: List<CxOProfile>?) =
            items?.takeIf { it.isNotEmpty() }?.map { convertCxOProfile(it) }

    /**
     * Missing flags on the profile default to false, so the item never receives a null flag.
     */
    fun convertCxOProfile(item: CxOProfile): AbstractViewModel = CxOProfileViewModel2(item, item.title, item.acronym, item.hasRelatedInterviews ?: false, item.isHighlighted ?: false)

    fun convertImperatives(items: List<Imperative>?) =
            items?.takeIf { it.isNotEmpty() }?.mapIndexed { index, imperative -> convertImperative(imperative, index + 1) }

    fun convertImperative(item: Imperative, position: Int): AbstractViewModel = ImperativeViewModel2(item, item.title, position)

    fun convertUseCases(items: List<IndustryUseCase>?) =
            items?.takeIf { it.isNotEmpty() }?.mapIndexed { index, item -> convertIndustryUseCase(item, index) }

    // Position of the use case among the use case entries only, 0 when not found
    fun findUseCaseIndex(items: List<AbstractViewModel>?, item: IndustryUseCase): Int {
        if (items != null) {
            // Counts the entries before the match that are not use cases, such as the section
            // header, so they are subtracted from the list index.
            var skipped = 0
            items.forEachIndexed { index, viewModel ->
                val element = viewModel.element
                if (element is IndustryUseCase) {
                    // Example: for [header, use case A, use case B], B sits at list index 2 with
                    // one entry skipped, so it returns 1.
                    if (element.id == item.id) return index - skipped
                } else {
                    skipped++
                }
            }
        }
        // A null list, or a use case that is not in the list, returns the same 0 as the first use
        // case.
        return 0
    }

    fun convertIndustryUseCase(it: IndustryUseCase, seedIndex: Int): AbstractViewModel =
            UseCaseViewModel(it, it.clientName, it.title, it.date, it.geographicalArea, styleForIndex(seedIndex))

    // Cycles through the four use case styles
    fun styleForIndex(index: Int) =
            UseCaseViewModel.UseCaseType.fromCode(index % 4)

    fun convertUseCasesSection(items: List<IndustryUseCase>?): List<AbstractViewModel>? {
        return if (items.isNullOrEmpty()) {
            null
        } else {
            val content = ArrayList<AbstractViewModel>()
            // The section starts with a header item, which is why findUseCaseIndex skips entries
            // that are not use cases.
            content.add(TextSizeItem(MainApplication.INSTANCE.getString(com.capgemini.oscar.screens.R.string.use_cases), colorRes = android.R.color.transparent))
            // This cannot be null, because items was checked non-empty above and convertUseCases
            // returns null only for null or empty input.
            content.addAll(convertUseCases(items)!!)
            content
        }
    }

    fun convertUseCasePage(useCase: IndustryUseCase) =
            IndustryUseCaseViewModel.UseCaseViewState(
                    title = useCase.clientName,
                    subtitle = useCase.title,
                    content = useCase.description,
                    year = useCase.date,
                    area = useCase.geographicalArea,
                    experts = expertConverter.toExpertItems(useCase.experts),
                    offers = offerConverter.convertOffers(useCase.offers))

    suspend fun convertLandeVioPage(it: LandeVio?): LandeVioViewModel.LandeVioViewState? {

        // When there is no path forward to show, the page gets a null state instead of an empty
        // one.
        if (it == null) return null

        return LandeVioViewModel.LandeVioViewState(
                industryTitle = it.industry?.title,
                description = it.description,
                imageUrl = it.image?.url,
                news = homeNewsConverter.convertShowAll(it.articles, SectionType.SIMPLE_LIST),
                expert = expertConverter.toExpertItems(it.experts),
                potentialRoutes = convertPotentialRoutes(it.potentialRoutes)
        )
    }

    suspend fun convertPotentialRoutePage(it: PotentialRoute) = PotentialRouteViewModel.PotentialRouteViewState(
            description = it.description,
            landeVioTitle = it.landeVio?.title,
            potentialRouteTitle = it.title,
            hasShowAll = it.hasMoreItems ?: false,
            useCases = convertUseCases(it.useCases),
            cxoProfiles = convertCxOProfiles(it.cxoProfiles),
            offers = offerConverter.convertOffers(it.offers),
            news = homeNewsConverter.convertShowAll(it.articles, SectionType.SIMPLE_LIST)
    )

    fun toCxOProfileViewModel(cxo: CxOProfile) = CxOProfileViewModel.CxOProfileViewState(
            title = cxo.title,
            description = cxo.description,
            acronym = cxo.acronym,
            interview = topicsConverter.toInterviewCells(cxo.interviews)
    )

    fun toImperativeViewModel(it: Imperative) = ImperativeViewModel.ImperativeViewState(
            title = it.title,
            content = it.description
    )

    fun getIndustryTitles(items: List<Industry>) =
            if (items.isEmpty()) null else items.map { it.title }
}
