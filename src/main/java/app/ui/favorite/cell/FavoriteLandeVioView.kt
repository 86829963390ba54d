/*
 * Displays a flat favorite card with an image and three optional text lines. Each property keeps
 * its value and pushes it into the matching bound view from its setter. The initial nulls go
 * straight to the backing fields, so no setter touches binding before init assigns it.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.CardItemBinding as CellFavoriteLandeVioBinding
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

class FavoriteLandeVioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CellFavoriteLandeVioBinding

    var imageUrl: String? = null
        set(value) {
            field = value
            // A null URL skips the update, so any image already shown stays in place.
            value?.let {
                binding.image.setImageUrl(value)
            }
        }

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

    var landeVioTitle: String? = null
        set(value) {
            field = value
            ViewUtils.setOptionalText(binding.landeVioTitle, value)
        }

    /**
     * The background resource of the card.
     */
    var backgroundRes = R.drawable.favorite_card_background

    init {
        binding = CellFavoriteLandeVioBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cardView.cardElevation = 0f
        // backgroundRes is read only here, so assigning it later does not change the card.
        binding.root.setBackgroundResource(backgroundRes)
    }
}
