/*
 * News view model holding child view models and an optional parent NewsItem, and the children
 * become its news value.
 */
package app.feed.section

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.SectionType

class NestedItem(val parent: NewsItem?, val elements: List<AbstractViewModel>, sectionType: SectionType) : NewsItem(elements, sectionType)
