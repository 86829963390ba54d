/*
 * Everything one news screen renders: media, news type, text, author and sharing flags, plus
 * optional related articles and a non-null card list.
 */
package app.news.model

import app.ui.win.model.AbstractViewModel

data class SimpleNewsViewState(
    val newsMedia: NewsMedia,
    val newsType: NewsType2,
    val labels: String?,
    val title: String,
    val content: String,
    val reference: String?,
    val author: AuthorViewModel?,
    val shareEnabled: Boolean,
    val articleUrl: String?,
    val sectors: String?,
    val relatedArticles: List<AbstractViewModel>?,
    val encourageToShare: Boolean,
    val cardList: List<AbstractViewModel>,
)
