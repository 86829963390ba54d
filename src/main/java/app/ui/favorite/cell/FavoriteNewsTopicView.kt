/*
 * Builds a flat favorite topic card with a date, a title and a new-items count. The date and title
 * setters ignore null and leave whatever text was there, while newsCount passes its value, null
 * included, straight to the bound label.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.NewsItemBinding4 as CellFavoriteNewsTopicBinding
import com.capgemini.oscar.R

class FavoriteNewsTopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CellFavoriteNewsTopicBinding

    var date: String? = null
        set(value) {
            field = value
            value?.let { binding.dateTextView.text = it }
        }

    var newsCount: Int? = null
        set(value) {
            field = value
            binding.newLabel.textCount = value
        }

    var title: String? = null
        set(value) {
            field = value
            value?.let { binding.topicTitleTextView.text = it }
        }

    /**
     * The background resource of the card.
     */
    var backgroundRes = R.drawable.favorite_card_background

    init {
        binding = CellFavoriteNewsTopicBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cardView.cardElevation = 0f
        // This is applied only once during construction, so a later assignment to backgroundRes
        // leaves the card unchanged.
        binding.root.setBackgroundResource(backgroundRes)
    }
}
