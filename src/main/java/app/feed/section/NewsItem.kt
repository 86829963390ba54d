/*
 * Base view model that stores a news object, a SectionType and a highlighted flag that defaults to
 * false, and passes the news object to AbstractViewModel.
 */
package app.feed.section

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.SectionType

abstract class NewsItem(open val news: Any, val sectionType: SectionType, val highlighted: Boolean = false) : AbstractViewModel(news)
