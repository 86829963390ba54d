/*
 * A NestedScrollView whose scrolling can be switched off at runtime. With enableScrolling false it
 * neither intercepts nor handles touches and returns false, so the events stay with its children
 * or go back to its parents.
 */
package com.capgemini.oscar.ui.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class DisableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    var enableScrolling = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableScrolling) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (enableScrolling) super.onTouchEvent(ev) else false
    }
}
