/*
 * Builds a wrapping flow of clickable SectorTitle items from strings and passes the text of a
 * tapped item to onItemClick. One spacing value, set in init, is used as the child spacing, the
 * vertical padding and each item's bottom margin.
 */
package com.capgemini.oscar.ui.labels.expert

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import app.ui.bindings.dpToPx
import com.capgemini.oscar.ui.sectors.SectorTitle
import com.nex3z.flowlayout.FlowLayout

class SectorTitleLayout(context: Context, attrs: AttributeSet?) : FlowLayout(context, attrs) {

    private val spacing = dpToPx(10 + 3, context)
    var onItemClick: ((String) -> Unit)? = null

    init {
        setChildSpacing(spacing)
        super.setPadding(0, spacing, 0, spacing)
    }

    fun addTitles(labels: List<String>) {
        for (label in labels) {
            addTitle(label)
        }
    }

    fun addTitle(text: String) {
        val view = SectorTitle(context)
        view.text = text
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = spacing
        view.layoutParams = params
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // The listener captures the item's text but reads onItemClick only at click time, so a
        // callback assigned after the titles are added still receives clicks.
        view.setOnClickListener {
            onItemClick?.invoke(text)
        }
        addView(view)
    }


}
