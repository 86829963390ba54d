/*
 * Keyed by min alone, so RangeViewModel(1, 5) equals RangeViewModel(1, 9).
 */
package app.ui.win.model.entity

import app.ui.win.model.AbstractViewModel

class RangeViewModel(
    val min: Int,
    val max: Int
) : AbstractViewModel(min)
