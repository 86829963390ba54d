/*
 * Text label for a single date string. Assigning dateText shows the string with its first
 * space-separated word recoloured and set in the regular font, while the rest keeps the bold font
 * set in the constructor. A null value shows the not-set string instead.
 */
package com.capgemini.oscar.ui.date

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.capgemini.oscar.R
import app.ui.bindings.TypefaceSpan

class SaveTheDateLabel : AppCompatTextView {

    var dateText: String? = null
        set(value) {
            field = value
            text = value // First, set the plain text
            refreshText() // Then apply formatting
        }

    // default style resource
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.style.SaveTheDateLabel)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setTextColor(ContextCompat.getColor(context, R.color.clientsPlaceholder))
        typeface = ResourcesCompat.getFont(context, R.font.oscar_font_bold)
    }

    fun buildTypefaceText(): SpannableString {
        val spannableString = SpannableString(text)
        val typeface = ResourcesCompat.getFont(context, R.font.oscar_regular_font)
        val firstWordLength = getFirstWord().length
        typeface?.let {
            spannableString.setSpan(TypefaceSpan(it), 0, firstWordLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    fun buildColoredText(): SpannableString {
        val spannableString = SpannableString(text)
        val firstWordLength = getFirstWord().length

        // foregroundColor! Not background
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.loginLogoo)),
            0,
            firstWordLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Splits on single spaces and keeps the first piece. Text with no space yields the whole
     * string, and a null dateText yields an empty word, so the spans cover nothing.
     */
    fun getFirstWord(): String = dateText?.split(" ")?.get(0).orEmpty()

    fun refreshText() {
        if (dateText != null) {
            setText(buildColoredText())
            // buildTypefaceText wraps the text set on the line before, so the colour span stays
            // and the typeface span is added on top of it.
            setText(buildTypefaceText())
        } else {
            // The regular font set here stays on the view if a date is assigned later, because the
            // date branch changes only spans.
            typeface = ResourcesCompat.getFont(context, R.font.oscar_regular_font)
            setText(R.string.job_details_date_not_set)
        }
    }
}
