/*
 * Row model for a saved expert, carrying name, title, label and description texts and typed EXPERT
 * by default.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.expert.Expert

class ExpertViewModel(expert: Expert, val name: String?, val title: String?, val label: String?,
                      val description: String?,
                      override val type: ItemType = ItemType.EXPERT,
                      private var selected: Boolean = false,
                      private var activated: Boolean = false) : FavoriteViewModel(expert) {

    /**
     * The flags are kept in private backing fields, false by default, so a holder can toggle them
     * in place.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {selected = value}

    override var isActivated: Boolean
        get() = activated
        set(value) {activated = value}

}
