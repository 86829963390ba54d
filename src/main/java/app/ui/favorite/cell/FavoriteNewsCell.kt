/*
 * Shows a favourite news card with image, type icon, category and title. Each setter writes into a
 * binding view. Init flattens the card and applies the same background drawable to both this frame
 * and the inflated root layout.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.binding.NewsCardBinding as CellFavoriteNewsBinding
import app.ui.bindings.setTextOrHide
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.NewsType

class FavoriteNewsCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var imageUrl: String? = null
        set(value) {
            field = value
            binding.image.setImageUrl(value)
        }

    /**
     * A property initialiser does not run the setter, so no icon is applied until iconType is
     * assigned, even to PICTURE.
     */
    var iconType: NewsType = NewsType.PICTURE
        set(value) {
            field = value
            binding.iconImage.setBackgroundResource(value.icon)
        }

    var category: String? = null
        set(value) {
            field = value
            binding.newsCategory.setTextOrHide(value)
        }

    var title: String? = null
        set(value) {
            field = value
            // Null leaves the previous title; category instead hides its view through
            // setTextOrHide.
            value?.let { binding.newsTitle.setText(value) }
        }

    @DrawableRes
    var backgroundRes: Int = R.drawable.background_card

    val binding = CellFavoriteNewsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The background is set on both this view and rootLayout, each from backgroundRes as it stands
     * during construction.
     */
    init {
        binding.cardView.cardElevation = 0f
        background = ContextCompat.getDrawable(context, backgroundRes)
        binding.rootLayout.setBackgroundResource(backgroundRes)
    }
}
