package com.capgemini.oscar.ui.win

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.bindings.dpToPx

/**
 * The slot of a win form field that has no value yet; its outline turns red while in error.
 */
class WinSubmitSectionEmpty @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        minimumHeight = 48.dpToPx(context)
        setError(false)
    }

    fun setError(error: Boolean) {
        setBackgroundColor(if (error) Color.rgb(0xF8, 0xD7, 0xDA) else Color.rgb(0xEE, 0xEE, 0xEE))
    }
}
