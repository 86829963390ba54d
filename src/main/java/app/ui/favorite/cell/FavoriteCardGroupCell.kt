/*
 * Shows a culture-themed favourite card with a label, title and optional subtitle. Inflating the
 * binding attaches the layout, and the three text views are then looked up by id. Init forces
 * those lookups, sets their universe, flattens the card and applies the background once.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.binding.FavoriteCardBinding3 as CellFavoriteCardgroupBinding
import app.ui.bindings.setTextOrHide
import app.ui.common.Universe
import app.ui.common.UniverseAware
import com.capgemini.oscar.R
import com.capgemini.oscar.ui.labels.stories.Label
import com.capgemini.oscar.ui.labels.stories.Title

class FavoriteCardGroupCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null is ignored, so the previous text stays shown. The title setter below works the same
     * way.
     */
    var label: String? = null
        set(value) {
            field = value
            value?.let { labelTextView.text = value }
        }
    var title: String? = null
        set(value) {
            field = value
            value?.let { titleTextView.text = value }
        }
    /**
     * Unlike label and title, this hands null to setTextOrHide.
     */
    var subTitle: String? = null
        set(value) {
            field = value
            subtitleTextView.setTextOrHide(value)
        }
    val binding = CellFavoriteCardgroupBinding.inflate(LayoutInflater.from(context), this, true)
    @DrawableRes
    private var backgroundRes: Int = R.drawable.background_card
    /**
     * Each lazy lookup only works once binding has inflated the layout. Declaration order
     * guarantees this before init touches them.
     */
    private val labelTextView: Title by lazy {
        findViewById<com.capgemini.oscar.ui.labels.stories.Title>(R.id.label)
    }
    private val subtitleTextView: Label by lazy {
        findViewById<com.capgemini.oscar.ui.labels.stories.Label>(R.id.subtitle)
    }
    private val titleTextView: Label by lazy {
        findViewById<com.capgemini.oscar.ui.labels.stories.Label>(R.id.title)
    }

    init {
        // Touching the lazies here resolves all three views during construction.
        listOf<UniverseAware>(labelTextView, subtitleTextView, titleTextView).forEach { it.universe = Universe.CULTURE }
        binding.cardView.cardElevation = 0f
        binding.container.setBackgroundResource(backgroundRes)
    }
}
