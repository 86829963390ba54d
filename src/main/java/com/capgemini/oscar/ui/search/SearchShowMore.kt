/*
 * Row that inflates its layout through a generated binding and shows a description label whose
 * text comes from the SearchShowMore XML attribute or from the query property.
 */
package com.capgemini.oscar.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TextCountBinding as CellSearchMoreBinding
import com.capgemini.oscar.R

class SearchShowMore @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CellSearchMoreBinding.inflate(LayoutInflater.from(context), this, true)

    var query: String? = "Do you need support"
        set(value) {
            field = value
            if (!value.isNullOrBlank()) binding.descriptionLabel.setText(value)
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SearchShowMore).let { attr ->
            query = attr.getString(0)
            attr.recycle()
        }
    }

}
