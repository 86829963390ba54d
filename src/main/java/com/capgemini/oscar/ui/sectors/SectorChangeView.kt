/*
 * Horizontal row built on SectorChangeBase that shows a sector title followed by an analysis icon.
 * The title is added before the icon, with a start margin between them, and sectorText only
 * updates the title. updateVisibility reads userManager, so that field must be assigned before the
 * method runs.
 */
package com.capgemini.oscar.ui.sectors

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.core.ui.UserManager
import app.ui.common.Universe
import app.ui.sectors.SectorChangeBase
import com.capgemini.oscar.R
import com.capgemini.oscar.ui.labels.stories.Title

class SectorChangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SectorChangeBase(context, attrs, defStyleAttr) {

    private val title = Title(context)

    lateinit var userManager: UserManager

    init {
        updateVisibility()
        orientation = HORIZONTAL
        setupTitle()
        addIconView()
    }

    private fun setupTitle() {
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it twice.
        val textSize = context.resources.getDimension(R.dimen.text_small_m)
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        title.gravity = Gravity.CENTER
        title.universe = Universe.EXPERTS
        addView(title)
    }

    private fun addIconView() {
        val iconView = AppCompatImageView(context).apply {
            setBackgroundResource(R.drawable.ic_analysis_24px)
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = context.resources.getDimensionPixelSize(R.dimen.vertical_spacing_m)
            }
        }
        addView(iconView)
    }

    var sectorText: String? = null
        set(value) {
            field = value
            title.text = value
        }

    /**
     * This only ever hides the view; for a non-guest user visibility is left as it was, so a view
     * hidden earlier stays GONE.
     */
    fun updateVisibility() {
        if (userManager.isGuest()) {
            visibility = GONE
        }
    }
}
