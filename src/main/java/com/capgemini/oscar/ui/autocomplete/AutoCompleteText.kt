/*
 * Autocomplete text field that starts suggesting after two typed characters and can draw its hint
 * in a font taken from an XML attribute. It also sizes its suggestion dropdown to fill the visible
 * space below the field. The attributes must be read before the hint span can be built.
 */
package com.capgemini.oscar.ui.autocomplete

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.res.ResourcesCompat
import com.capgemini.oscar.R.styleable
import app.ui.bindings.TypefaceSpan
import com.facebook.stetho.R

class AutoCompleteText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

  var typefaceSpan: TypefaceSpan? = null
  var savedHint: SpannableString? = null

  init {
    // Suggestions appear only once at least two characters have been typed.
    threshold = 2
    context.obtainStyledAttributes(
      attrs, styleable.AutoCompleteText
    ).apply {
      // Read the optional font used for the hint
      getResourceId(0, -1)
        .takeIf { it != -1 }
        ?.let { ResourcesCompat.getFont(context, it) }
        ?.let(::TypefaceSpan)
        ?.let { span ->
          typefaceSpan = span
        }
      // The typed array goes back to the pool here and must not be used afterwards.
      recycle()
    }

    // When no font was given this is skipped, leaving the XML hint as it is and savedHint null.
    typefaceSpan?.let { span ->
      SpannableString(hint).apply {
        setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        savedHint = this // Store hint for later reuse
        this@AutoCompleteText.hint = this
      }
    }
  }

  override fun showDropDown() {
    val currentRetrievableVisibleFrame = Rect() //Will take the visible area for you
    getWindowVisibleDisplayFrame(currentRetrievableVisibleFrame)
    val location = IntArray(2)
    getLocationOnScreen(location)
    // Screen y of the field's bottom edge. Example: with the field's top at 400 px, a height of
    // 100 and a visible bottom of 1600, the dropdown gets 1100 px.
    val mAutoCompleteTextViewLocationY = location[1] + height
    // When the keyboard covers the area below the field, the difference is negative and the
    // default height is kept.
    val dropdownHeight = currentRetrievableVisibleFrame.bottom - mAutoCompleteTextViewLocationY
    // Set drop down height if remaining screen space is not negative otherwise leave default
    if (dropdownHeight >= 0) dropDownHeight = dropdownHeight
    super.showDropDown()
  }
}
