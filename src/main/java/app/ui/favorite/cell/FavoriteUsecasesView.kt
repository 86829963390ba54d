/*
 * Lays out a flat favorite card with a category, a title and body content, all drawn in the
 * BEST_CASE universe. Init inflates the layout into this frame, then assigns that universe to the
 * three labels. Null values passed to the setters are skipped, so earlier text stays.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.FavoriteCardBinding as CellFavoriteUsecasesBinding
import app.ui.common.Universe
import com.capgemini.oscar.R

class FavoriteUsecasesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CellFavoriteUsecasesBinding

    var category: String? = null
        set(value) {
            field = value
            value?.let { binding.cardCategory.text = it }
        }

    var content: String? = null
        set(value) {
            field = value
            value?.let { binding.cardTitleContent.text = it }
        }

    var title: String? = null
        set(value) {
            field = value
            value?.let { binding.cardTitle.text = it }
        }

    /**
     * The universe applied to the labels of the card.
     */
    val universe = Universe.BEST_CASE

    /**
     * The background resource of the card.
     */
    var backgroundRes = R.drawable.favorite_card_background

    init {
        binding = CellFavoriteUsecasesBinding.inflate(LayoutInflater.from(context), this, true)
        // universe is a val declared above init, so it is already set here and every label gets
        // the same fixed value.
        listOf(binding.cardCategory, binding.cardTitle, binding.cardTitleContent).forEach {
            it.universe = universe
        }
        binding.cardView.cardElevation = 0f
        binding.root.setBackgroundResource(backgroundRes)
    }
}
