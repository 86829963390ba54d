/*
 * Row model for a saved offer with a title and description, typed OFFER by default.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.OfferFavorite

/**
 * The offer is only handed to the base class as element, with no property of its own here.
 */
class OfferViewModel2(offer: OfferFavorite, val title: String?, val description: String?,
                      override val type: ItemType = ItemType.OFFER,
                      private var selected: Boolean = false,
                      private var activated: Boolean = false) : FavoriteViewModel(offer) {

    /**
     * Both flags start false and are kept in private backing fields.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {selected = value}

    override var isActivated: Boolean
        get() = activated
        set(value) {activated = value}

}
