/*
 * View model with a title, an optional subtitle and a nullable, mutable list of strings.
 */
package app.feed.item

import app.ui.win.model.AbstractViewModel

class ListItem(val title: String, val subtitle: String?, val items: MutableList<String>?) : AbstractViewModel(title)
