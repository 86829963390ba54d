/*
 * Toolbar that, after each normal layout pass, sets its content insets to zero and moves the left
 * edge of every child whose class is exactly View to 0, so plain View children begin at the
 * toolbar's left edge.
 */
package com.capgemini.oscar.ui.collapsingtoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar

class CustomToolBar : Toolbar {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context,attributeSet, R.attr.toolbarStyle)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val inset = 0
        setContentInsetsAbsolute(inset,inset)
        var index = 0
        while (index < getChildCount()) {
            val childAt = getChildAt(index)
            // An exact class match, so subclasses such as TextView or ImageView keep their own
            // left edge.
            if (childAt.javaClass == View::class.java) {
                childAt.setLeft(0)
            }
            index++
        }
    }
}
