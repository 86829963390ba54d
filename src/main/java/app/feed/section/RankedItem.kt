/*
 * Open news view model with a nullable rank, an integer score, a title, a nullable Long timestamp
 * and an optional label, and the title is the news value passed to NewsItem.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.SectionType

open class RankedItem(sectionType: SectionType
                      , val rank: Int?
                      , val score: Int
                      , val title: String
                      , val timestamp: Long?
                      , val label: String?) : NewsItem(title, sectionType)
