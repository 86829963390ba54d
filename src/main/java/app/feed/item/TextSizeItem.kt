package app.feed.item

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.application.MainApplication

/**
 * Using the textSize default reads application resources, so MainApplication must already exist;
 * getDimension returns pixels.
 */
class TextSizeItem(val text: String
                   , val textSize: Float = MainApplication.INSTANCE.resources.getDimension(2131165946)
                   , val colorRes: Int = 2131100035) : AbstractViewModel(text)
