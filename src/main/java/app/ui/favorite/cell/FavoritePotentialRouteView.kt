/*
 * Presents a flat favorite card with three text lines: an industry title, a label and a route
 * title. Every setter stores its value and hands it, null included, to ViewUtils.setOptionalText
 * for the matching bound view. The properties start from plain initializers rather than setter
 * calls, so binding is first touched only after init inflates the layout into this frame.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.CardItemBinding2 as CellFavoritePotentialRouteBinding
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

class FavoritePotentialRouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CellFavoritePotentialRouteBinding

    var industryTitle: String? = null
        set(value) {
            field = value
            ViewUtils.setOptionalText(binding.industryTitle, value)
        }

    var label: String? = null
        set(value) {
            field = value
            ViewUtils.setOptionalText(binding.labelName, value)
        }

    var potentialRouteTitle: String? = null
        set(value) {
            field = value
            ViewUtils.setOptionalText(binding.potentialTitle, value)
        }

    /**
     * The background resource of the card.
     */
    var backgroundRes = R.drawable.favorite_card_background

    init {
        binding = CellFavoritePotentialRouteBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cardView.cardElevation = 0f
        binding.root.setBackgroundResource(backgroundRes)
    }
}
