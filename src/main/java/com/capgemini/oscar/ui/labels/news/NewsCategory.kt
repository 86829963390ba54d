/*
 * A news label styled in code as a single-line, bold, 12sp white tag on a card color, which hides
 * itself for guest users by turning each request to become visible into GONE.
 */
package com.capgemini.oscar.ui.labels.news

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.core.ui.UserManager
import app.ui.news.NewsLabelBase
import com.capgemini.oscar.R

class NewsCategory : NewsLabelBase {
    /**
     * Must be assigned before updateVisibility runs or setVisibility is called with VISIBLE, since
     * both ask it whether the user is a guest.
     */
    lateinit var userManager: UserManager

    fun updateVisibility() {
        if (userManager.isGuest()) {
            visibility = View.GONE
        }
    }
    /**
     * Only a VISIBLE request is filtered: for a guest it becomes GONE, while INVISIBLE and GONE
     * pass through unchanged.
     */
    override fun setVisibility(requestedVisibility: Int) {
        var visibility = requestedVisibility
        if (visibility == View.VISIBLE) {
            if (userManager.isGuest()) {
                visibility = View.GONE
            }
        }
        super.setVisibility(visibility)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        updateVisibility()
        typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        setSingleLine()
        // getDimension gives pixels as a float, and toInt truncates, so 12.7 becomes 12.
        val horizontalPadding = context.resources.getDimension(R.dimen.news_category_horizontal_padding).toInt()
        val verticalPadding = context.resources.getDimension(R.dimen.news_category_vertical_padding).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setBackgroundColor(ContextCompat.getColor(context, R.color.card_color_5))
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
