/*
 * Row model for a saved cards group, holding its display texts and typed CARD_GROUP by default.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.cover.CardsGroup

class CardsGroupViewModel(cardsGroup: CardsGroup, val title: String?, val category: String?, val content: String?,
                          override val type: ItemType = ItemType.CARD_GROUP,
                          private var selected: Boolean = false,
                          private var activated: Boolean = false) : FavoriteViewModel(cardsGroup) {

    /**
     * Selection and activation read and write plain backing fields that start false unless passed
     * in.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {selected = value}

    override var isActivated: Boolean
        get() = activated
        set(value) {activated = value}
}
