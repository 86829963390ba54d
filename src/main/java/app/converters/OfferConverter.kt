/*
 * Maps offer, rating, definition and success-story API models to the cards and view states shown
 * in lists and cover screens. convertOffers is the central step: it skips OfferType.NULL entries
 * and converts each remaining offer with convertOffer. Other methods build on it by adding fixed
 * header or footer cards, whose text is read from MainApplication string resources. ExpertMapper
 * supplies expert items for an offer's detail view.
 */
package app.converters

import app.cover.GuestCoverViewState
import app.cover.rating.ArgumentViewState
import app.cover.rating.StarsRating
import app.home.cards.FeaturedOfferItem
import app.home.cards.FooterItem
import app.home.cards.HeaderItem
import app.story.cards.AldaRaCard
import ui.definition.DefinitionViewState
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.cover.ClientSuccessStory
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.api.models.offers.RatingArgument
import com.capgemini.oscar.api.models.offers.StoryRating
import com.capgemini.oscar.api.models.topic.Definition
import com.capgemini.oscar.application.MainApplication

class OfferConverter(sectorConverter: SectorItems, private val expertConverter: ExpertMapper) {

    /**
     * Converts each argument one to one and keeps the input order. The list is sized to the input
     * in advance.
     */
    fun convertRatingArguments(arguments: List<RatingArgument>): List<ArgumentViewState> {
        val args = ArrayList<ArgumentViewState>(arguments.size)

        arguments.forEach {
            args.add(ArgumentViewState(id = it.id, argument = it.value))
        }

        return args
    }

    /**
     * A null input gives an empty list. Otherwise there is one AldaRaCard per story, in input
     * order.
     */
    fun convertSuccessStories(list: List<ClientSuccessStory>?): List<AbstractViewModel> {
        if (list != null) {
            val cards = ArrayList<AbstractViewModel>(list.size)
            list.forEach {
                cards.add(AldaRaCard(
                        clientSuccessStory = it,
                        clientName = it.client.name,
                        headline = it.sector?.acronym,
                        description = it.description,
                        year = it.year,
                        quote = it.industry?.title,
                        logo = it.continent,
                ))
            }
            return cards
        }

        return emptyList()
    }

    fun convertDefinition(definition: Definition): DefinitionViewState {
        return DefinitionViewState(
            title = definition.keyword,
            content = definition.definition)
    }

    fun createFocusOfferEntry(): AbstractViewModel {
        return HeaderItem(
            title = MainApplication.INSTANCE.getString(R.string.cell_focus_offer_entry_title),
            subtitle = MainApplication.INSTANCE.getString(R.string.cell_focus_offer_entry_subtitle))
    }

    /**
     * Footer card with the fixed focus-offer title and subtitle. It is placed before the offers in
     * convertFocusOffers.
     */
    fun createFocusOfferCell(): AbstractViewModel {
        return FooterItem(MainApplication.INSTANCE.getString(R.string.cell_focus_offer_title),
                MainApplication.INSTANCE.getString(R.string.cell_focus_offer_subtitle))
    }

    /**
     * The result starts with the footer cell, followed by the converted offers. The !! needs
     * focusOffers to be non-empty, because convertOffers returns null for an empty list.
     */
    fun convertFocusOffers(focusOffers: List<Offer>): List<AbstractViewModel> {
        val offers = ArrayList<AbstractViewModel>()
        offers.add(createFocusOfferCell())
        offers.addAll(convertOffers(focusOffers)!!)
        return offers
    }

    /**
     * Related offers and related experts are read from publicData. If publicData is missing,
     * convertOffers receives null and returns null.
     */
    fun convertOfferDetail(offer: Offer): GuestCoverViewState {
        return GuestCoverViewState(offer.title, offer.background?.url,
                                   offer.publicData?.publicHeadline, offer.publicData?.publicDescription, offer.publicData?.publicPunchline,
                                   offer.publicData?.publicAuthorName, offer.publicData?.publicJobTitle, offer.publicData?.publicFooterDescription,
                                   convertOffers(offer.publicData?.publicRelatedOffers),
                                   expertConverter.toExpertItems(offer.publicData?.publicRelatedExperts))
    }

    fun convertOffer(it: Offer): AbstractViewModel {
        return FeaturedOfferItem(
            it,
            it.type,
            it.photo?.url,
            it.description,
            it.title,
            it.industry?.title,
        )
    }

    /**
     * Returns null when the list is null or empty. Otherwise it returns a list of converted
     * offers, which can be empty if every entry has type OfferType.NULL.
     */
    fun convertOffers(list: List<Offer>?): List<AbstractViewModel>? {
        var offers = null as ArrayList<AbstractViewModel>?
        if (list != null && list.isNotEmpty()) {
            offers = ArrayList<AbstractViewModel>()
            list.forEach { offer ->
                // Ignore empty nodes
                val vmOffer = if (offer.type == OfferType.NULL) {
                    null
                } else {
                    convertOffer(offer)
                }

                if (vmOffer != null) {
                    offers.add(vmOffer)
                }
            }
        }

        return offers
    }

    /**
     * Produces one StarsRating per rating, using its question id and value and its converted
     * arguments.
     */
    fun convertStoryRatings(ratings: List<StoryRating>): List<StarsRating> {
        val models = ArrayList<StarsRating>()
        ratings.forEach {
            val vstarrating = it?.let { value ->
                StarsRating(
                    id = value.question.id,
                    title = value.question.value,
                    arguments = convertRatingArguments(it.arguments)
                )
            }

            if (vstarrating != null) {
                models.add(vstarrating)
            }
        }
        return models
    }

    /**
     * The parent offer always comes first, followed by its converted child offers. If focus offers
     * exist, only a header entry is added for them; the focus offers themselves are not converted
     * here.
     */
    fun convertOfferWithChildren(offerParent: Offer): List<AbstractViewModel> {
        val items = ArrayList<AbstractViewModel>()
        items.add(convertOffer(offerParent))

        // This guard ensures that convertOffers gets a non-empty list, so the !! that follows
        // cannot see null.
        if (!offerParent.offers.isNullOrEmpty()) {
            items.addAll(convertOffers(offerParent.offers)!!)
        }

        if (!offerParent.focusOffers.isNullOrEmpty()) {
            items.add(createFocusOfferEntry())
        }

        return items
    }
}
