/*
 * Passes the bare title string to AbstractViewModel and holds no other fields.
 */
package app.story.cards

import app.ui.win.model.AbstractViewModel

class TitleCard(title: String) : AbstractViewModel(title)
