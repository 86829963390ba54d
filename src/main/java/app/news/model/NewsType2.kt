/*
 * The closed set of news kinds: an event with a non-null location, a deadline holding a date and a
 * count, or an article with a category, date, rank and optional cards.
 */
package app.news.model

import app.ui.win.model.AbstractViewModel
import java.util.Date

sealed class NewsType2 {

    class EventNews(
        val name: String?,
        val description: String?,
        val eventLocation: String,
        val link: String?,
    ) : NewsType2()

    class DeadlineNews(
        val date: Date,
        val count: Int
    ) : NewsType2()

    class ArticleNews(
        val category: String,
        val title: String?,
        val summary: String?,
        val cards: List<AbstractViewModel>?,
        val date: Date,
        val rank: Int
    ) : NewsType2()

}
