/*
 * Shows a favourite interview card with a title and image. Init flattens the card and sets the
 * background on its constraint layout.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.binding.CardItemBinding3 as CellFavoriteInterviewBinding
import com.capgemini.oscar.R

class FavoriteInterviewCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var title: String? = null
        set(value) {
            field = value
            value?.let { binding.interviewTitleTextView.setText(value) }
        }
    /**
     * Unlike title, null is not filtered and is passed to setImageUrl.
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            binding.image.setImageUrl(value)
        }
    @DrawableRes
    var backgroundRes: Int = R.drawable.background_card
    val binding = CellFavoriteInterviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The background goes on constraintLayout, not a container view as in the other cells.
     */
    init {
        binding.cardView.cardElevation = 0f
        binding.constraintLayout.setBackgroundResource(backgroundRes)
    }
}
