/*
 * View model that wraps any item together with display text, and passes the item rather than the
 * text to AbstractViewModel.
 */
package app.feed.item

import app.ui.win.model.AbstractViewModel

class LabelItem(item: Any, val text: String) : AbstractViewModel(item)
