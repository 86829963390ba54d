/*
 * Edit text whose search hint string is drawn in the Roboto Medium font by wrapping the whole hint
 * in a span at construction.
 */
package com.capgemini.oscar.ui.inputs

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import app.ui.bindings.TypefaceSpan as CustomTypefaceSpan
import com.capgemini.oscar.R

class BottomSheetEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        val font = ResourcesCompat.getFont(context, R.font.roboto_medium)
        // The font lookup can return null, so the span is built only when a font was found.
        val robotoMediumSpan = if (font != null) {
            CustomTypefaceSpan(font)
        } else {
            null
        }
        // The span runs from 0 to the hint's length, so it styles every character of the hint.
        hint = SpannableString(context.getString(R.string.search_hint)).apply {
            setSpan(
                    robotoMediumSpan,
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
