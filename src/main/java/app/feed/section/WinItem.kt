/*
 * News view model for a Win with an optional title, subtitle and detail plus integer points, and
 * it is always unhighlighted.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.api.models.win.Win

class WinItem(win: Win, val title: String?, val subtitle: String?, val detail: String?, val points: Int, sectionType: SectionType) : NewsItem(win, sectionType, false)
