/*
 * Button row keyed by its title, so equal titles make equal items.
 */
package app.ui.win.model.entity

import app.ui.win.model.AbstractViewModel

class ButtonViewModel(
    val title: String,
    val subtitle: String?,
    val buttonText: String
) : AbstractViewModel(title)
