/*
 * Adds nullable sector names to a featured offer; every other argument is forwarded unchanged to
 * FeaturedOfferItem.
 */
package app.home.cards

import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType

class OfferItem(offer: Offer, type: OfferType, imageUrl: String?, description: String?, title: String?, industry: String?, val sectorNames: String?) : FeaturedOfferItem(offer, type, imageUrl, description, title, industry)
