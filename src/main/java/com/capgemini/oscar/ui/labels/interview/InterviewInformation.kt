/*
 * A FrameLayout that inflates its bound layout into itself and copies two nullable strings, date
 * and duration, into that layout's text views whenever either is assigned.
 */
package com.capgemini.oscar.ui.labels.interview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.LogoHeaderBinding as UiInterviewInformationBinding

class InterviewInformation(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot true adds the inflated views as children of this FrameLayout.
     */
    private val binding = UiInterviewInformationBinding.inflate(LayoutInflater.from(context), this, true)

    var date: String? = null
        set(value) {
            field = value
            binding.dateTextView.text = value
        }

    var duration: String? = null
        set(value) {
            field = value
            binding.durationTextView.text = value
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

}
