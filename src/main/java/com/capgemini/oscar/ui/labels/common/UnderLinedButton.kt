/*
 * Text button with a line under it whose colour shows whether a click handler is set. Assigning
 * listener flips the private active flag, which recolours the title and underline with
 * activatedColor or the gray inactive colour. Clicks are forwarded only while the button is
 * active. Detaching clears the listener, so the button turns inactive and needs a new listener
 * after it is attached again.
 */
package com.capgemini.oscar.ui.labels.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.bindings.dpToPx
import com.capgemini.oscar.R

class UnderLinedButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.underlined_button_title)
    }

    private val underlineView: View by lazy {
        findViewById<View>(R.id.underlined_button_line)
    }

    var text: String? = null
        set(value) {
            field = value
            titleView.text = value ?: ""
        }

    var listener: (() -> Unit)? = null
        set(value) {
            field = value
            clickActivated = value != null
        }

    /**
     * This is a colour resource id, not a colour value, and a change takes effect at the next
     * recolour.
     */
    var activatedColor = R.color.medium_cyan
    private var inactiveColor = R.color.regent_gray

    private var clickActivated = false
        set(value) {
            field = value
            applyColors()
        }

    init {
        inflate(context, R.layout.underline_button, this)
        context.obtainStyledAttributes(attrs, R.styleable.UnderLinedButton).apply {

            // -1 marks the attribute as absent and leaves the underline width from the inflated
            // layout.
            val width = getDimension(R.styleable.UnderLinedButton_underlineLength, -1f)
            if (width != -1f) {
                underlineView.layoutParams.width = width.toInt()
            }

            // Assigned only when the attribute exists; otherwise the title keeps its layout text.
            getString(R.styleable.UnderLinedButton_underlineText)?.let {
                text = it
            }

            recycle()
        }

        setOnClickListener {
            if (clickActivated) listener?.invoke()
        }

        // Draws the inactive colours at first, because no listener is set yet.
        applyColors()
    }

    private fun applyColors() {
        if (clickActivated) {
            titleView.setTextColor(ContextCompat.getColor(context, activatedColor))
            underlineView.setBackgroundColor(ContextCompat.getColor(context, activatedColor))
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, inactiveColor))
            underlineView.setBackgroundColor(ContextCompat.getColor(context, inactiveColor))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

}
