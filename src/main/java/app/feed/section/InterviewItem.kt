/*
 * News view model wrapping an interview object with a title, an optional subtitle and an optional
 * byline.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.SectionType

class InterviewItem(interview: Any, sectionType: SectionType, val title: String, val subtitle: String?, val byline: String?) : NewsItem(interview, sectionType)
