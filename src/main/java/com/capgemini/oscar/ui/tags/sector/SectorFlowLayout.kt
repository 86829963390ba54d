/*
 * Wrapping layout that shows plain strings as stroked SectorTitle chips, appended in list order
 * and removed all at once by clearTitles.
 */
package com.capgemini.oscar.ui.tags.sector

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.ui.sectors.SectorTitle
import com.nex3z.flowlayout.FlowLayout

class SectorFlowLayout(context: Context, attributeSet: AttributeSet?) : FlowLayout(context, attributeSet) {
    // CONSTANTS

    private val margin = ViewUtils.dpToPx(13, context)

    // UTILITIES

    fun addSectorTitle(title: String) {
        val text = SectorTitle(context)
        text.text = title

        // LAYOUT

        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = margin
        // Half the margin separates chips horizontally, using integer division, so a 39 px margin
        // gives 19 px.
        layoutParams.rightMargin = margin / 2

        text.layoutParams = layoutParams
        text.hasStroke = true

        addView(text)
    }

    fun addSectorTitles(titles: List<String>) {

        titles.forEach {
            addSectorTitle(it)
        }
    }

    // UTILITIES

    fun clearTitles() {
        removeAllViews()
    }
}
