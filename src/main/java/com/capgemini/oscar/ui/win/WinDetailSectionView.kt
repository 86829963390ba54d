package com.capgemini.oscar.ui.win

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.bindings.setTextOrHide
import com.capgemini.oscar.ui.labels.rgpd.BulletText

/**
 * Opportunity part of a win detail: its name and id, then one bullet per offer.
 */
class WinDetailSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nameView = AppCompatTextView(context)
    private val idView = AppCompatTextView(context)
    private val offerList = LinearLayout(context).apply { orientation = VERTICAL }

    var opportunityName: String? = null
        set(value) {
            field = value
            nameView.setTextOrHide(value)
        }

    /**
     * Each assignment adds one bullet per offer after the ones already shown.
     */
    var offerNames: List<String>? = null
        set(value) {
            field = value
            value?.forEach { offerList.addView(BulletText(context, null).apply { text = it }) }
        }

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(idView)
        addView(offerList)
    }

    fun setOpportunityId(opportunityId: String?) {
        idView.setTextOrHide(opportunityId)
    }

    fun clearOfferList() {
        offerList.removeAllViews()
    }
}
