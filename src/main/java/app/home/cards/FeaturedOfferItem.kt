package app.home.cards

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType

/**
 * The offer goes only to the base model; every text field may be null.
 */
open class FeaturedOfferItem(offer: Offer, val offerType: OfferType, val title: String?, val subtitle: String?, val description: String?, val badge: String?) : AbstractViewModel(offer)
