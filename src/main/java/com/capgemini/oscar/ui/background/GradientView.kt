/*
 * Frame layout whose background is a top-to-bottom linear gradient between two colors read from
 * XML. Each color setter rebuilds the background drawable, so assigning either color at runtime
 * repaints the view at once.
 */
package com.capgemini.oscar.ui.background

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.capgemini.oscar.R.styleable

class GradientView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private var startColor: Int = 0
    set(value) {
      field = value
      updateGradient()
    }
  var endColor: Int = 0
    set(value) {
      field = value
      updateGradient()
    }

  init {
    context.obtainStyledAttributes(
      attrs,
      styleable.GradientView
    ).apply {
      // Index 1 holds the start color and index 0 the end color; a missing attribute keeps 0,
      // which is fully transparent.
      startColor = getColor(1, startColor)
      endColor = getColor(0, endColor)
      recycle()
    }
    if (isInEditMode) updateGradient()
  }

  /**
   * Each call replaces the background with a new drawable, discarding any background set
   * elsewhere.
   */
  private fun updateGradient() {
    background = GradientDrawable(
      GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor)
    ).apply {
      gradientType = GradientDrawable.LINEAR_GRADIENT
      setCornerRadius(0f)
      gradientRadius = 0f
    }
  }
}
