/*
 * Compound view that shows an icon followed by a single-line label, centred, and stays hidden
 * until non-empty text is assigned. Both children are built in code during init. Styled attributes
 * then set the drawable, tint colour and icon size through the public properties, whose setters
 * push the values into the children. The colour is applied to both the label text and the icon's
 * background tint. Children are removed on detach and added again on attach, so the same instance
 * can be shown again.
 */
package com.capgemini.oscar.ui.labels.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.capgemini.oscar.R

class InformationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var textView: AppCompatTextView? = null
    private var imageView: AppCompatImageView? = null

    /**
     * Null or empty hides the whole view, and any other value is shown and makes the view visible.
     * The value is stored in either case.
     */
    var text: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                textView?.text = value
                visibility = View.VISIBLE
            }
        }

    /**
     * The drawable resource id is set as the icon's background rather than its image source, so
     * the background tint set by applyColor reaches it.
     */
    var image: Int = R.drawable.ic_person_rounded
        set(@DrawableRes value) {
            field = value
            imageView?.setBackgroundResource(value)
        }

    var color: Int = ContextCompat.getColor(context, R.color.black)
        set(value) {
            field = value
            applyColor()
        }

    /**
     * These are plain fields, so changing them after init resizes the icon only once
     * updateImageLayout runs again.
     */
    var iconWidth = context.resources.getDimensionPixelSize(R.dimen.icon_specific_size)
    var iconHeight = context.resources.getDimensionPixelSize(R.dimen.icon_specific_size)

    init {
        visibility = View.GONE
        gravity = Gravity.CENTER

        // The children must exist before the attributes are read, because the property setters
        // below write straight into them.
        createImageView()
        createTextView()

        context.obtainStyledAttributes(attrs, R.styleable.InformationView).apply {
            image = getResourceId(R.styleable.InformationView_informationImage, R.drawable.ic_person_rounded)
            color = getColor(R.styleable.InformationView_informationColor, color)
            iconHeight = getDimensionPixelSize(R.styleable.InformationView_informationHeight, iconHeight)
            iconWidth = getDimensionPixelSize(R.styleable.InformationView_informationWidth, iconWidth)
            // The size is applied again because createImageView laid out the icon with the default
            // dimensions before the attribute values were read.
            updateImageLayout()
            recycle()
        }

        // Sample content for the layout editor preview
        if (isInEditMode) {
            visibility = View.VISIBLE
            text = "2020"
            applyColor()
        }
    }

    private fun createImageView() {
        imageView = AppCompatImageView(context)
        updateImageLayout()
        addView(imageView)
    }

    private fun createTextView() {
        textView = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = resources.getDimensionPixelSize(R.dimen.icon_specific_text_margin)
            }

            setTextAppearance(R.style.RobotoBlack12)
            setLineSpacing(0f, 1.5f)
            setSingleLine()
        }
        addView(textView)
    }

    private fun updateImageLayout() {
        imageView?.layoutParams = LayoutParams(iconWidth, iconHeight)
    }

    private fun applyColor() {
        textView?.setTextColor(color)
        imageView?.let {
            ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(color))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the children cleared by onDetachedFromWindow, image before text. On the first
        // attach both children are already present, so nothing is added.
        if (childCount == 0) {
            addView(imageView)
            addView(textView)
        }
    }

    override fun onDetachedFromWindow() {
        removeAllViews()
        super.onDetachedFromWindow()
    }
}
