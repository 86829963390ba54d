/*
 * Shows a favourite offer card with a title and image. Init flattens the card and applies the
 * background.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.binding.CellFavoriteGroupOffersBinding
import com.capgemini.oscar.R

class FavoriteGroupOffersCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null leaves the previous title in place.
     */
    var title: String? = null
        set(value) {
            field = value
            value?.let { binding.offerTitle.setText(value) }
        }
    /**
     * Null skips the load, so the previous image stays.
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            value?.let { binding.image.setImageUrl(value) }
        }
    @DrawableRes
    var backgroundRes: Int = R.drawable.background_card
    val binding = CellFavoriteGroupOffersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * backgroundRes is applied only here, once, during construction.
     */
    init {
        binding.cardView.cardElevation = 0f
        binding.container.setBackgroundResource(backgroundRes)
    }
}
