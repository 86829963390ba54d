/*
 * Shows an interview search result with an image, a title, a description and sector names. bind
 * runs the base holder's binding, returns for any other item type, and then fills the views from
 * the InterviewItem. The image, title and row are the views handed to navigation as its transition
 * views.
 */
package app.search.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.explore.items.InterviewItem
import app.navigation.Navigation.TransitionViews
import app.ui.binding.SectorImageBinding as CellSearchInterviewBinding
import app.ui.holder.ServiceClickHolder
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R

class InterviewViewHolder(
    view: View,
    clickListener: (Any, TransitionViews) -> Unit
) : ServiceClickHolder(view, clickListener) {

    val binding = CellSearchInterviewBinding.bind(view)

    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        if (item !is InterviewItem) return
        binding.apply {
            // The type label always reads explore_interview, whatever the item holds.
            priceView.setText(R.string.explore_interview)
            image.setImageUrl(item.imageUrl)
            titleLabel.text = item.title
            describeLabel.text = item.description
            sectorView.sectorNames = item.sectorNames
        }
    }

    override fun transitionViews() =
            TransitionViews(binding.image, binding.titleLabel, itemView)

    companion object Factory {

        // Inflated without attaching; the list adds the row itself.
        fun create(parent: ViewGroup, clickListener: (Any, TransitionViews) -> Unit) =
                InterviewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_search_interview, parent, false), clickListener)

    }

}
