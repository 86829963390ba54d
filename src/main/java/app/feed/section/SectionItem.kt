/*
 * News view model for a section's child view models, with an item count stored apart from the list
 * itself.
 */
package app.feed.section

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.SectionType

class SectionItem(sectionType: SectionType, val elements: List<AbstractViewModel>, val itemCount: Int) : NewsItem(elements, sectionType)
