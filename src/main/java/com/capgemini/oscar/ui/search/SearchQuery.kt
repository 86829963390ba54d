/*
 * Compound row that inflates the search_query layout into itself and shows an icon and a query
 * text, taken from XML attributes or set later in code. Both properties push their value straight
 * into child views found lazily by id, so the layout must be inflated before either setter runs,
 * which the init block does first.
 */
package com.capgemini.oscar.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.capgemini.oscar.R

class SearchQuery @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val queryTextView: AppCompatTextView by lazy { findViewById(R.id.query) }
    private val imageView: AppCompatImageView by lazy { findViewById(R.id.image) }

    var image: Int = R.drawable.ic_arrow_black_16px
        set(value) {
            field = value
            imageView.setImageResource(value)
        }

    var query: String? = null
        set(value) {
            field = value
            // Null or blank values are still stored, but the text already on screen stays as it
            // was.
            if (!value.isNullOrBlank()) queryTextView.setText(value)
        }

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.search_query, this, false))
        context.obtainStyledAttributes(attrs, R.styleable.SearchQuery).let { attr ->
            image = attr.getResourceId(0, R.drawable.ic_arrow_black_16px)
            query = attr.getString(1)
            attr.recycle()
        }
    }
}
