/*
 * View model pairing text with a text size and a color resource that defaults to white.
 */
package app.feed.item

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.application.MainApplication
import com.capgemini.oscar.R

/**
 * The default textSize is read through MainApplication.INSTANCE when the object is built, so that
 * instance must exist before the default is used.
 */
class TextSizeItem(val text: String
                   , val textSize: Float = MainApplication.INSTANCE.resources.getDimension(R.dimen.text_size_item_default)
                   , val colorRes: Int = R.color.white) : AbstractViewModel(text)
