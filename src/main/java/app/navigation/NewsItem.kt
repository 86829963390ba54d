/*
 * Wraps a news payload of any type with its optional section type.
 */
package app.navigation

import com.capgemini.oscar.api.models.news.SectionType

class NewsItem(
    var news: Any,
    val sectionType: SectionType?
)
