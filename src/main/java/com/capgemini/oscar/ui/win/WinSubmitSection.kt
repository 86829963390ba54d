package com.capgemini.oscar.ui.win

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.bindings.setTextOrHide

/**
 * A filled field of the win form: its value, with an optional second line under it.
 */
class WinSubmitSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = AppCompatTextView(context)
    private val optionalTitleView = AppCompatTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(optionalTitleView)
        optionalTitleView.setTextOrHide(null)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * Null or blank hides the second line.
     */
    fun setOptionalTitle(optionalTitle: String?) {
        optionalTitleView.setTextOrHide(optionalTitle)
    }
}
