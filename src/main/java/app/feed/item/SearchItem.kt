/*
 * View model holding a query string, which is also the value passed to AbstractViewModel.
 */
package app.feed.item

import app.ui.win.model.AbstractViewModel

class SearchItem(open val query: String) : AbstractViewModel(query)
