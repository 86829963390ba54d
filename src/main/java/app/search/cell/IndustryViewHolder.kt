/*
 * Shows an industry search result with a title, sector names and two optional count labels, and no
 * image. bind runs the base holder's binding and then fills the views; each count goes through
 * bindCountLabel, which hides a label whose count is zero. Because there is no image, only the
 * title and the row are handed to navigation as transition views.
 */
package app.search.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import app.explore.items.IndustryItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.SectorViewBinding as CellSearchIndustryBinding
import app.ui.holder.ServiceClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class IndustryViewHolder(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) : ServiceClickHolder(view, clickListener) {

    val binding: CellSearchIndustryBinding = CellSearchIndustryBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        if (item !is IndustryItem) return
        binding.apply {
            priceView.setText(R.string.explore_industry)
            industryTitle.text = item.title
            // For example, a landeVioCount of 0 hides this label, while 5 shows
            // search_count_experts formatted with 5.
            landeVioTextView.bindCountLabel(item.landeVioCount, R.string.search_count_experts)
            imperativeTextView.bindCountLabel(item.imperativeCount, R.string.search_count_articles)
            sectorView.sectorNames = item.sectorNames
        }
    }

    override fun transitionViews() =
            TransitionViews(null, binding.industryTitle, itemView)

    /**
     * Declared inside the holder, so this extension is only visible here. Both branches set
     * visibility because a recycled label may still be hidden from an earlier item; without the
     * VISIBLE branch it would stay hidden even for a non-zero count. Any non-zero value is shown,
     * negatives included.
     */
    fun TextView.bindCountLabel(value: Int, @StringRes resId: Int) {
        if (value == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = resources.getString(resId, value)
        }
    }

    companion object Factory {

        fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit) =
                IndustryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_search_industry, parent, false), clickListener)

    }

}
