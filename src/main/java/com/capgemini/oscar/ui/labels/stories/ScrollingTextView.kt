package com.capgemini.oscar.ui.labels.stories

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * Scrolling of the text is managed by having the text view always
 * report itself as focused.
 */
class ScrollingTextView : AppCompatTextView {
    /**
     * Losing focus is not passed to super, so the view keeps behaving as focused and the text
     * keeps scrolling.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if(focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    /**
     * Same for window focus: only gains reach super.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if(hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

    /**
     * Always reports focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // initialize view
        isEnabled = true
        // Layout
        val layoutListener = LayoutSizeListener()
        addOnLayoutChangeListener(layoutListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * On the first layout, fixes the view's layout params to the laid out
     * size, then stops listening.
     */
    class LayoutSizeListener: View.OnLayoutChangeListener {
        // Width is right minus left. Height is bottom
        // minus top.
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val params = v.layoutParams
            params.width = right - left
            params.height = bottom - top
            // Removed before the params are reassigned, because setting layoutParams requests
            // another layout that would call this again.
            v.removeOnLayoutChangeListener(this)
            v.layoutParams = params
        }
    }
}
