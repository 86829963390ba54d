/*
 * Holds the ui_expert_hide_page layout in a LinearLayout, and its date text view shows the
 * expert_limit_page_date string filled with the assigned date.
 */
package com.capgemini.oscar.ui.expert

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.capgemini.oscar.R
import app.ui.binding.TextItemBinding as UiExpertHidePageBinding

class ExpertHideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * inflate attaches the layout to this view and returns it, so bind receives this view as its
     * root.
     */
    private val binding = UiExpertHidePageBinding.bind(inflate(context, R.layout.ui_expert_hide_page, this))

    /**
     * Date shown in the displayed text
     */
    var date: String? = null
        set(value) {
            field = value
            // Assigning null leaves the previously shown text in place.
            value?.let {
                val text = context.getString(R.string.expert_limit_page_date, it)
                binding.dateTextView.text = text
            }
        }
}
