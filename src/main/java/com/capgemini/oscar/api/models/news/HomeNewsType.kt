/*
 * Lists the home news categories, each with a query string, a string resource for its title, and
 * whether sectors can be chosen.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.R
import java.io.Serializable

enum class HomeNewsType(val query: String, val title: Int, val hasSectorsChoices: Boolean): Serializable {
    TOP_NEWS("top-news", R.string.top_news_category, true),
    TICKER("ticker", R.string.ticker_category, true),
    CLIENT("client", R.string.clients_category, true),
    TOPIC("topics", R.string.topics_top_news, false)
}
