/*
 * Builds the cover screen's view state from a story and an offer. Customer stories become cards,
 * the story's pages are scanned for interlayer titles and for the experts card, and related offers
 * go through the injected search converter. Each CardGroupViewState records the page's index in
 * the story's page list, and toTitleViewModels turns those entries back into title view models.
 */
package app.converters

import app.cover.CardGroupViewState
import app.cover.CompleteStoryViewState
import app.offer.story.Story
import app.snack.page.SnackTemplate
import app.story.cards.CustomerStoryCard
import app.story.cards.TitleCard
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.text.TitleViewModel
import app.ui.util.safeSubList
import com.capgemini.oscar.api.models.cover.CoverDetail
import com.capgemini.oscar.api.models.cover.CustomerStory
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.application.MainApplication
import com.capgemini.oscar.R

class CoverMapper(private val searchConverter: SearchResultConverter) {

    /**
     * Returns null for a null list; otherwise each entry keeps its index and text, in the same
     * order.
     */
    fun toTitleViewModels(snackItems: List<CardGroupViewState>?) =
            snackItems?.map { TitleViewModel(it.index, it.text) as AbstractViewModel }

    fun toCoverModel(story: Story, offer: Offer): CompleteStoryViewState {
        // Null when the offer has no cover details; every cover-derived argument then gets null,
        // and the show-all flag falls back to false.
        val cover: CoverDetail? = offer.coverDetails
        return CompleteStoryViewState(
                mapCustomerStories(cover?.customerStories),
                extractInterlayerTitles(story.pages),
                findExpertsCard(story.pages),
                searchConverter.toOfferItems(cover?.relatedOffers),
                searchConverter.toOfferItems(cover?.relatedNSO),
                offer.isOptimized,
                cover?.showAllButton ?: false)
    }

    // At most five customer stories; a single placeholder card when there are none
    fun mapCustomerStories(customerStories: List<CustomerStory>?): List<AbstractViewModel> =
            customerStories?.takeIf { it.isNotEmpty() }?.mapIndexed { _, cst ->
                CustomerStoryCard(cst, cst.title, cst.description, cst.client.name)
            }
                    ?.safeSubList(0, 5)
                    ?: listOf(TitleCard(MainApplication.INSTANCE.getString(R.string.customer_stories_empty)))

    /**
     * Returns the first page whose card type is "experts", together with that page's index,
     * through a non-local return out of the inline loop. If nothing matches, forEachIndexed yields
     * Unit and the trailing let turns it into null; a null list also gives null.
     */
    fun findExpertsCard(snackItems: List<SnackTemplate>?): CardGroupViewState? =
            snackItems?.forEachIndexed { index, item ->
                item.viewModel.card?.type?.let { cardType ->
                    if (cardType == "experts") {
                        return CardGroupViewState(cardType, index)
                    }
                }
            }?.let { null }

    fun extractInterlayerTitles(story: List<SnackTemplate>?) =
            story?.let {
                story.mapIndexedNotNull { index, item ->
                    item.viewModel.card?.takeIf { it.type == "interlayer" }?.let { pageCard ->
                        CardGroupViewState(pageCard.data?.title!!, index)
                    }
                }
            }
}
