/*
 * Shows a favourite profile card: each setter pushes its value straight into a binding view, and
 * init flattens the card and applies the background.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.binding.MultiCardBinding as CellFavoriteCxoProfileBinding
import app.ui.bindings.setTextOrHide
import com.capgemini.oscar.R

class FavoriteCxoProfileCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var label: String? = null
        set(value) {
            field = value
            binding.labelName.setTextOrHide(value)
        }
    var acronym: String? = null
        set(value) {
            field = value
            binding.acronymTextView.setTextOrHide(value)
        }
    var industryTitle: String? = null
        set(value) {
            field = value
            binding.industryTitle.setTextOrHide(value)
        }
    /**
     * GONE rather than INVISIBLE, so the interview badge frees its space when false.
     */
    var hasInterview: Boolean = false
        set(value) {
            field = value
            binding.cardInterview.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * Only init reads this, so assigning it after construction does not change the container's
     * background.
     */
    @DrawableRes
    var backgroundRes: Int = R.drawable.background_card
    val binding = CellFavoriteCxoProfileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * backgroundRes and binding are both initialised above this block, so both hold values when it
     * runs.
     */
    init {
        binding.cardView.cardElevation = 0f
        binding.container.setBackgroundResource(backgroundRes)
    }
}
