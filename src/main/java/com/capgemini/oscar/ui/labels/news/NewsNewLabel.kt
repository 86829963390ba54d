/*
 * A horizontal pill showing a "+count" text followed by an optional white-tinted icon, and the
 * whole label stays GONE until textCount is set to a positive number. The icon can come from the
 * first attribute of its styleable in XML or from the icon property later, and each setter updates
 * the child views at once.
 */
package com.capgemini.oscar.ui.labels.news

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.capgemini.oscar.R

class NewsNewLabel : LinearLayout {
    private val textView: AppCompatTextView
    private val iconView: AppCompatImageView

    /**
     * Null hides the icon view, while a drawable id shows it, tinted white.
     */
    var icon: Int? = null
        set(@DrawableRes newIcon: Int?) {
            field = newIcon
            if(newIcon != null) {
                iconView.setImageResource(newIcon)
                iconView.setColorFilter(ContextCompat.getColor(context, R.color.white))
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
        }

    var textCount: Int? = null
        set(newCount: Int?) {
            field = newCount
            // Null, zero or a negative count hides the whole label and leaves the old text in
            // place, while 3 shows "+3".
            if(newCount != null && newCount > 0) {
                visibility = View.VISIBLE
                textView.text = "+$newCount"
            } else {
                visibility = View.GONE
            }
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        textView = AppCompatTextView(context)
        TextViewCompat.setTextAppearance(textView, R.style.NewLabelText)
        iconView = AppCompatImageView(context)
        setBackgroundColor(ContextCompat.getColor(context, R.color.close_icon_color))
        // The label stays hidden until textCount gets a positive value.
        visibility = View.GONE
        iconView.visibility = View.GONE
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.new_label_icon_size)
        val layoutParams = LayoutParams(iconSize, iconSize)
        iconView.layoutParams = layoutParams
        //custom attributes
        val array = context.obtainStyledAttributes(attrs, R.styleable.NewsNewLabel)
        // -1 marks the attribute as absent, so no icon is set.
        val iconId = array.getResourceId(0, -1)
        if(iconId != -1) {
            // Goes through the setter, which needs iconView (created above) and makes the icon
            // visible.
            icon = iconId
        }
        array.recycle()
        val padding = context.resources.getDimensionPixelSize(R.dimen.new_label_padding)
        val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.new_label_horizontal_padding)
        setPadding(paddingHorizontal, padding, paddingHorizontal, padding)
        // The text is added first so that the icon sits after the count.
        addView(textView)
        addView(iconView)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
