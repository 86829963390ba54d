/*
 * View model for a News with a title and a required location, plus an optional subtitle, author
 * and caption.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.SectionType

class LocatedNewsItem(news: News, val title: String, val subtitle: String?, val author: String?, val location: String, val caption: String?, sectionType: SectionType)
    : NewsItem(news, sectionType)
