/*
 * Row model for a saved interview with a title and subtitle, typed INTERVIEW by default.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.favorite.FavoriteSavable

/**
 * The source is taken as any FavoriteSavable, so no interview-specific model type is required.
 */
class InterviewViewModel2(val interview: FavoriteSavable, val title: String?, val subtitle: String?,
                          override val type: ItemType = ItemType.INTERVIEW,
                          private var selected: Boolean = false,
                          private var activated: Boolean = false) : FavoriteViewModel(interview) {

    /**
     * Selection and activation start false and live in private backing fields.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) { selected = value }

    override var isActivated: Boolean
        get() = activated
        set(value) { activated = value }

}
