/*
 * News view model for an article, with a title, optional subtitle, source, date and badge, its
 * NewsType and a featured flag.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.AbstractNews
import com.capgemini.oscar.api.models.news.NewsType
import com.capgemini.oscar.api.models.news.SectionType

/**
 * The AbstractNews, section type and highlighted flag go to NewsItem, while featured defaults to
 * false and badge to null.
 */
class ArticleItem(news: AbstractNews
                  , val title: String
                  , val subtitle: String?
                  , val source: String?
                  , val date: String?
                  , val newsType: NewsType
                  , val featured: Boolean = false
                  , val badge: String? = null
                  , sectionType: SectionType, highlighted: Boolean
) : NewsItem(news, sectionType, highlighted)
