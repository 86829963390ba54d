/*
 * Open view model for a section title, a nullable Long date and a count, and the count is passed
 * to NewsItem as its news value.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.SectionType

open class CountedItem(sectionType: SectionType
                       , val sectionTitle: String
                       , val date: Long?
                       , val count: Int) : NewsItem(count, sectionType)
