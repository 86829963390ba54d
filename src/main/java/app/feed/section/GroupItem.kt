/*
 * News view model holding a list of child view models, and that list is also its news value.
 */
package app.feed.section

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.SectionType

class GroupItem(sectionType: SectionType, open val elements: List<AbstractViewModel>) : NewsItem(elements, sectionType) {
}
