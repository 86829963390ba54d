/*
 * Star icon tinted skin_tone when activate is true and grey_scale_10 otherwise, starting grey.
 */
package com.capgemini.oscar.ui.image

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.capgemini.oscar.R

class RatingStar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Runs before activate is initialized; that initializer writes the field without calling
        // the setter, so this call sets the first grey tint.
        updateColor(false)
    }

    var activate: Boolean = false
        set(value) {
            field = value
            updateColor(value)
        }


    fun updateColor(activate: Boolean) {
        if (activate) {
            // The one-argument setColorFilter blends with SRC_ATOP.
            setColorFilter(ContextCompat.getColor(context, R.color.skin_tone))
        } else {
            setColorFilter(ContextCompat.getColor(context, R.color.grey_scale_10))
        }
    }
}
