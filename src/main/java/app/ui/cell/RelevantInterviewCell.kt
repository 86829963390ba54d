/*
 * A FrameLayout that inflates its layout into itself and exposes four nullable text and image
 * properties. Each setter stores the value and then pushes it into the matching inflated view, so
 * assigning a property updates the screen at once.
 */
package app.ui.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.SectorBinding as CellRelevantInterviewBinding
import app.ui.bindings.bindText

class RelevantInterviewCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this cell
     * and exist before any setter can run.
     */
    private val binding = CellRelevantInterviewBinding.inflate(LayoutInflater.from(context), this, true)
    var title: String? = null
        set(value) {
            field = value
            binding.titleLabel.bindText(value)
        }
    var content: String? = null
        set(value) {
            field = value
            binding.descriptionLabel.bindText(value)
        }
    var imageUrl: String? = null
        set(value) {
            field = value
            binding.image.setImageUrl(value)
        }
    var sector: String? = null
        set(value) {
            field = value
            binding.sectorLabel.bindText(value)
        }

    /**
     * Neither children nor padding clip, so content may draw outside this cell's bounds.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }
}
