/*
 * News view model with a title and a date kept as a string.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.SectionType

class DatedItem(news: Any
                , sectionType: SectionType
                , val title: String
                , val date: String) : NewsItem(news, sectionType)
