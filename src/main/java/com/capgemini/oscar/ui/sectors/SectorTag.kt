/*
 * Small tag tile that inflates sector_tag and switches between a text label and an icon over a
 * colored background. setActive fades one child in and the other out and recolors the background,
 * while setMainSector picks which icon the image shows; tagName only drives the label text.
 */
package com.capgemini.oscar.ui.sectors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

class SectorTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var iconResource = R.drawable.ic_hq_24px_selected

    private val tagImageView: AppCompatImageView by lazy { findViewById(R.id.tag_image_view) }
    private val tagBackground: View by lazy { findViewById(R.id.tag_image_background) }
    private val tagTextView: AppCompatTextView by lazy { findViewById(R.id.tag_text_view) }

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.sector_tag, this, false))
    }

    /**
     * The initial value does not run the setter, so the label shows the layout's text until
     * tagName is assigned.
     */
    var tagName: String = "EU"
        set(value) {
            field = value
            tagTextView.text = value
        }

    fun setActive(active: Boolean) {
        if (active) {
            ViewUtils.animateVisible(tagImageView)
            ViewUtils.animateInvisible(tagTextView)
            tagBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.sector_tag_active))
        } else {
            ViewUtils.animateInvisible(tagImageView)
            ViewUtils.animateVisible(tagTextView)
            tagBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.trend_bg_strike))
        }
    }

    fun setMainSector(isMain: Boolean) {
        iconResource =
            if (isMain) R.drawable.ic_hq_24px_selected else R.drawable.ic_datahub_24dp_selected
        // The icon is applied at once; nothing else refreshes the image from iconResource.
        tagImageView.setImageResource(iconResource)
    }
}
