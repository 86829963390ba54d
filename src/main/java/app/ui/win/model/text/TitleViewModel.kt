/*
 * Title keyed by an Int id; equality uses the id, not the mutable title.
 */
package app.ui.win.model.text

import app.ui.win.model.AbstractViewModel

class TitleViewModel(
    id: Int,
    var title: String
) : AbstractViewModel(id)
