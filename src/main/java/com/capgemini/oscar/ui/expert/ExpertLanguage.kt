/*
 * Inflates expert_language into a FrameLayout to show a single language label, which stays hidden
 * until a non-null text is assigned.
 */
package com.capgemini.oscar.ui.expert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.capgemini.oscar.R

class ExpertLanguage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val languageTextView: AppCompatTextView by lazy { findViewById(R.id.language_text_view) }

    /**
     * Text displayed
     */
    var text: String? = null
        set(value) {
            field = value
            // Only null hides the view; an empty string still makes it visible with blank text.
            if (value != null) {
                languageTextView.text = value
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.expert_language, this, false)
        addView(view)
        // Starts hidden, so an unbound instance takes no space.
        visibility = View.GONE
    }
}
