package app.ui.inputs.underline

import android.graphics.drawable.ShapeDrawable

import com.capgemini.oscar.ui.inputs.multiline.MultilineEditText

/**
 * The drawable's width comes from the width given here; setBounds keeps the left and right it is
 * passed.
 */
class UnderlineDrawable(val editText: MultilineEditText, val height: Int, width: Int, color: Int) : ShapeDrawable() {
  init {
    paint.color = color
    intrinsicWidth = width
  }

  /**
   * The bottom argument is ignored: the drawable is always exactly height pixels tall, starting at
   * top.
   */
  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    // With multi-line text and the cursor at the end, shift the underline down by the extra line spacing
    if (editText.text.toString().contains("\n") && editText.selectionStart == editText.length()) {
      // The fractional part of spacingAdd is dropped.
      val offset = editText.spacingAdd.toInt()
      super.setBounds(left, top + offset, right, height + top + offset)
    } else {
      super.setBounds(left, top, right, height + top)
    }
  }
}
