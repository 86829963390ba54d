package app.home.cards

import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType

/**
 * Same as FeaturedOfferItem plus an optional link; the offer type passes through unchanged.
 */
class OfferItem(offer: Offer, offerType: OfferType, title: String?, subtitle: String?, description: String?, badge: String?, val link: String?) : FeaturedOfferItem(offer, offerType, title, subtitle, description, badge)
