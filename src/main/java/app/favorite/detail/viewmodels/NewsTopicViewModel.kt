/*
 * Row model for a saved news topic with a title, a description and an optional count, typed
 * NEWS_TOPIC by default.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.favorite.FavoriteSavable

/**
 * count is nullable, so a topic with no count must be handled apart from a count of zero.
 */
class NewsTopicViewModel(val newsTopic: FavoriteSavable, val title: String?, val description: String?, val count: Int?,
                         override val type: ItemType = ItemType.NEWS_TOPIC,
                         private var selected: Boolean = false,
                         private var activated: Boolean = false) : FavoriteViewModel(newsTopic) {

    /**
     * Both flags start false and are stored in private backing fields.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) { selected = value }

    override var isActivated: Boolean
        get() = activated
        set(value) { activated = value }

}
