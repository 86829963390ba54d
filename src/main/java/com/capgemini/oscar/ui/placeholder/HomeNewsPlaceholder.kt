/*
 * A placeholder starts gone and fully transparent. show fills in a title string resource and an
 * optional description, then fades the view in over 200 ms, and hide fades it out over the same
 * time.
 */
package com.capgemini.oscar.ui.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.capgemini.oscar.common.extensions.hideWithFade
import com.capgemini.oscar.common.extensions.showWithFade
import app.ui.binding.LottieAnimationBinding as UiHomeNewsPlaceholderBinding

class HomeNewsPlaceholder @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: UiHomeNewsPlaceholderBinding

    init {
        binding = UiHomeNewsPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

        // Both the view and its alpha start hidden until show is called.
        visibility = View.GONE
        alpha = 0f
    }

    fun show(@StringRes title: Int, @StringRes description: Int?) {
        binding.apply {
            binding.subtitle.setText(title)
            // A null description hides the description view, so text from an earlier call does not
            // stay visible. A non-null id makes the view visible and sets the text.
            description?.let {
                binding.descriptionTextView.run {
                    visibility = View.VISIBLE
                    setText(description)
                }
            } ?: run {
                binding.descriptionTextView.visibility = View.GONE
            }
        }

        showWithFade(200L)
    }

    fun hide() {
        hideWithFade(200L)
    }
}
