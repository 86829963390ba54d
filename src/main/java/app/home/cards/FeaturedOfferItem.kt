/*
 * Wraps an Offer for display, passing it to AbstractViewModel; the class is open, and OfferItem
 * extends it.
 */
package app.home.cards

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType

open class FeaturedOfferItem(val offer: Offer, val type: OfferType, val imageUrl: String?, val description: String?, val title: String?, val industry: String?) : AbstractViewModel(offer)
