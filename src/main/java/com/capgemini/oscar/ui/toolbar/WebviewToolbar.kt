/*
 * A FrameLayout toolbar that inflates its bound layout into itself and sets up a left button, a
 * title and an end icon from XML attributes. Each visibility flag defaults to false, so any
 * element not switched on in XML is INVISIBLE. The end icon's drawable and tint come from
 * attributes with fallbacks, and setLikeButton later replaces that tint.
 */
package com.capgemini.oscar.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.IconTextBinding as UiToolbarForWebviewBinding
import com.capgemini.oscar.R

class WebviewToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Exposed as a plain public field, with no getter, so Java callers can reach the bound views
     * directly.
     */
    @JvmField
    val binding: UiToolbarForWebviewBinding

    init {
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        binding = UiToolbarForWebviewBinding.inflate(LayoutInflater.from(context), this, true)

        // The typed array must stay open until every attribute is read and is recycled at the end
        // of init.
        val a = context.obtainStyledAttributes(attrs, R.styleable.WebviewToolbar)

        // Attributes are read by their index in the WebviewToolbar styleable
        val showLeftButton = a.getBoolean(1, false)
        val showTitle = a.getBoolean(3, false)
        val showEndIcon = a.getBoolean(2, false)
        val rightIconDrawable = a.getResourceId(4, R.drawable.ic_fav_empty)
        val rightIconColor = a.getResourceId(0, R.color.webview_toolbar_icon)

        binding.leftButton.visibility =
            if (showLeftButton) {
                View.VISIBLE
            } else {
                // INVISIBLE rather than GONE, so the hidden button still takes up its space in the
                // layout.
                View.INVISIBLE
            }
        binding.barTitle.visibility =
            if (showTitle) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        binding.endIcon.visibility =
            if (showEndIcon) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        binding.endIcon.setImageResource(rightIconDrawable)
        // SRC_IN paints the color over the drawable's opaque pixels, keeping the icon's shape.
        binding.endIcon.setColorFilter(ContextCompat.getColor(context, rightIconColor), android.graphics.PorterDuff.Mode.SRC_IN)
        a.recycle()
    }

    /**
     * Overrides the tint from the attributes with one of two fixed color resources.
     */
    fun setLikeButton(isLiked: Boolean) {
        if (isLiked) {
            binding.endIcon.setColorFilter(ContextCompat.getColor(context, R.color.imgFavActive), android.graphics.PorterDuff.Mode.SRC_IN)
        } else {
            binding.endIcon.setColorFilter(ContextCompat.getColor(context, R.color.imgFavDefault), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }
}
