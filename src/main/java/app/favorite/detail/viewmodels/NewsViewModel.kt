/*
 * Row model for a saved news item with a title, a subtitle, an image URL and a news type, typed
 * NEWS by default.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.news.NewsType

/**
 * newsType falls back to PICTURE and imageUrl to null when not given, so a minimal instance needs
 * only the source and two texts.
 */
class NewsViewModel(val news: FavoriteSavable, val title: String?, val subtitle: String?,
                    val newsType: NewsType = NewsType.PICTURE, val imageUrl: String? = null,
                    unused: Boolean = false,
                    override val type: ItemType = ItemType.NEWS,
                    private var selected: Boolean = false,
                    private var activated: Boolean = false) : FavoriteViewModel(news) {

    /**
     * The flags live in private fields and are false unless passed in.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) { selected = value }

    override var isActivated: Boolean
        get() = activated
        set(value) { activated = value }

}
