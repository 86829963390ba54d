/*
 * Display text for a favorited news item; the news goes to the base class and the type defaults to
 * NEWS.
 */
package app.favorite.detail.viewmodels

import com.capgemini.oscar.api.models.news.News

class FavoriteNewsViewModel(
    news: News,
    val label: String?,
    val summary: String?,
    val title: String,
    override val type: ItemType = ItemType.NEWS,
    override var isSelected: Boolean = false,
    override var isActivated: Boolean = false) : FavoriteViewModel(news)
