/*
 * View model holding a title plus a gravity and a font resource, which default to Gravity.CENTER
 * and mulish_bold.
 */
package app.feed.item

import android.view.Gravity
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class HeaderItem(
        val title: String
        , val gravity: Int = Gravity.CENTER
        , val styleRes: Int = R.font.mulish_bold) : AbstractViewModel(title)
