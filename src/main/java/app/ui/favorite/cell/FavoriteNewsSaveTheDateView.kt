/*
 * Renders a flat favorite card with a title and a date range set through setDateRange. A null
 * title is skipped, so the previous text remains.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.SaveTheDateCardBinding as CellFavoriteNewsSaveTheDateBinding
import com.capgemini.oscar.R

class FavoriteNewsSaveTheDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CellFavoriteNewsSaveTheDateBinding

    /**
     * The background resource of the card.
     */
    var backgroundRes = R.drawable.favorite_card_background

    var title: String? = null
        set(value) {
            field = value
            value?.let { binding.newsTitle.text = it }
        }

    init {
        binding = CellFavoriteNewsSaveTheDateBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cardView.cardElevation = 0f
        // backgroundRes is declared above init, so it already holds its default here. The drawable
        // goes on this frame and on the binding root, and is read only at this point.
        background = ContextCompat.getDrawable(context, backgroundRes)
        binding.root.setBackgroundResource(backgroundRes)
    }

    /**
     * Passes a single space as the third argument alongside the two dates.
     */
    fun setDateRange(
        firstDate: String,
        secondDate: String
    ): Unit = binding.saveTheDate.setDates(firstDate, secondDate, " ")
}
