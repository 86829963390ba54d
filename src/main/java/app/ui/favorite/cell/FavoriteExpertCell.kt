/*
 * Shows a favourite expert card with image, country, name and job title. Each setter writes
 * straight into a binding view, and init flattens the card and applies the background once.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.binding.ProductCardBinding as CellFavoriteExpertsBinding
import app.ui.bindings.setTextOrHide
import com.capgemini.oscar.R

class FavoriteExpertCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The fail placeholder is set before every load, and null is passed on to setImageUrl as is.
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            binding.image.placeholderIfFailResource = R.drawable.background_placeholder
            binding.image.setImageUrl(value)
        }
    var country: String? = null
        set(value) {
            field = value
            binding.countryTextView.setTextOrHide(value)
        }
    var name: String? = null
        set(value) {
            field = value
            binding.expertName.setTextOrHide(value)
        }
    var jobTitle: String? = null
        set(value) {
            field = value
            binding.expertJob.setTextOrHide(value)
        }
    /**
     * Only init applies this, so later assignments leave the background unchanged.
     */
    @DrawableRes
    var backgroundRes: Int = R.drawable.background_card
    val binding = CellFavoriteExpertsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.cardView.cardElevation = 0f
        binding.container.setBackgroundResource(backgroundRes)
    }
}
