/*
 * News view model wrapping a NewsTopic with a title and an optional subtitle.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.news.SectionType

class TopicItem(newsTopic: NewsTopic, sectionType: SectionType, val title: String, val subtitle: String?) : NewsItem(newsTopic, sectionType)
