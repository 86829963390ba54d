/*
 * View model pairing a title and optional subtitle with a text size and gravity.
 */
package app.feed.item

import android.view.Gravity
import app.ui.win.model.AbstractViewModel

class AlignedTextItem(val title: String, val subtitle: String?, val textSize: Float = 30f, val gravity: Int = Gravity.START) : AbstractViewModel(title) {
}
