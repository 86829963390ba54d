/*
 * Base for header and footer cards; AbstractViewModel receives the title string, not a domain
 * model.
 */
package app.home.cards

import app.ui.win.model.AbstractViewModel

abstract class CardItem(val title: String, val content: String?) : AbstractViewModel(title)
