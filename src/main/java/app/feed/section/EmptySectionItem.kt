/*
 * View model carrying only a section type, which is passed to NewsItem as both its news and its
 * section type, with highlighted set to false.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.SectionType

class EmptySectionItem(sectionType: SectionType) : NewsItem(sectionType, sectionType, false)
