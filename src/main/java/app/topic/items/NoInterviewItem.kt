/*
 * Item holding only a title, which is also what AbstractViewModel receives.
 */
package app.topic.items

import app.ui.win.model.AbstractViewModel

class NoInterviewItem(val title: String) : AbstractViewModel(title)
