/*
 * A placeholder that starts gone and transparent, with a subtitle and an error title. showError
 * sets the title, coloring highlightText with highlightsColor through addHighlightSpans when it is
 * given, then fades in over 200 ms. fadeIn and fadeOut can also be called on their own.
 */
package com.capgemini.oscar.ui.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.capgemini.oscar.R
import com.capgemini.oscar.common.extensions.hideWithFade
import com.capgemini.oscar.common.extensions.showWithFade
import app.ui.binding.LabelValueBinding as UiSimplePlaceholderBinding
import app.ui.util.addHighlightSpans

class SimplePlaceholder @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: UiSimplePlaceholderBinding

    var subTitle: String? = null
        set(value) {
            field = value
            binding.errorSubtitle.text = value
        }

    /**
     * Holds a color resource id, not a color value, and it is resolved through ContextCompat only
     * when showError builds a highlight.
     */
    var highlightsColor = R.color.simple_placeholder_text

    init {
        binding = UiSimplePlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

        visibility = View.GONE
        alpha = 0f
    }

    fun fadeIn() {
        showWithFade(200L)
    }

    fun fadeOut() {
        hideWithFade(200L)
    }

    fun showError(errorText: String, highlightText: String? = null) {
        // A null highlightText shows errorText unchanged. Otherwise the title gets the result of
        // addHighlightSpans, called with the resolved color and a one-element array holding that
        // text.
        binding.errorTitle.text = highlightText?.let {
            val red = ContextCompat.getColor(context, highlightsColor)
            errorText.addHighlightSpans(red, arrayOf(highlightText))
        } ?: errorText

        fadeIn()
    }
}
