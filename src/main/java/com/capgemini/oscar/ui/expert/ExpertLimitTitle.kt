/*
 * Shows a counter, a date line and an icon, switching between a countdown form and a premium form.
 * The binding is inflated and attached to this view at construction, and date, countDown and
 * isPremium push their values straight into it. The date line depends on both date and isPremium,
 * so both setters call updateDateText. The title text and its size come only from XML attributes
 * in init.
 */
package com.capgemini.oscar.ui.expert

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Dimension
import com.capgemini.oscar.R
import app.ui.binding.ItemTextBinding as UiExpertLimitBinding

class ExpertLimitTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding = UiExpertLimitBinding.inflate(LayoutInflater.from(context), this, true)

    var date: String? = null
        set(value) {
            field = value
            updateDateText()
        }
    var countDown: Int = 0
        set(value) {
            field = value
            binding.countTextView.text = value.toString()
        }
    var isPremium: Boolean = false
        set(value) {
            field = value
            // Premium hides the counter and swaps the calendar icon for the premium one; the date
            // line is then rebuilt with the premium string.
            if (value) {
                binding.countTextView.visibility = View.GONE
                binding.imageView.setImageResource(R.drawable.premium_large)
            } else {
                binding.countTextView.visibility = View.VISIBLE
                binding.imageView.setImageResource(R.drawable.calendar_large)
            }
            updateDateText()
        }

    fun updateDateText() {
        val string = if (isPremium) {
            // date is passed to the format string as is, even while it is still null.
            context.getString(R.string.premium_peak_of_action, date)
        } else {
            context.getString(R.string.expert_limit_date, date)
        }
        binding.dateTextView.text = string
    }

    /**
     * The text to display in the title counter view
     */
    private var titleText: String? = null
        set(value) {
            field = value
            binding.titleCounterTextView.text = value
        }

    /**
     * The text size in pixel for the title, applied only when positive
     */
    @Dimension
    private var titleTextSize: Int? = null
        set(value) {
            // Null or non-positive sizes are ignored: a missing attribute gives 0 from
            // getDimensionPixelSize, so the XML text size stays and field stays null.
            if (value != null && value > 0) {
                field = value
                binding.titleCounterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpertLimitTitle)
        titleText = typedArray.getText(R.styleable.ExpertLimitTitle_titleText)?.toString()
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.ExpertLimitTitle_titleTextSize, 0)
        typedArray.recycle()
    }
}
