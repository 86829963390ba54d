/*
 * Binds an ExpertResult into the cell_perfect_match card: a picture with image URL, status and
 * language, then name, job, offer and two pin rows. Taps go through ScaledClickHolder with the
 * expert picture, the name label and the whole cell as transition views. The Factory inflates the
 * layout without attaching it and builds the holder.
 */
package app.feed.cell.expert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.navigation.Navigation
import app.ui.binding.ExpertCardBinding as CellPerfectMatchBinding
import app.ui.holder.ScaledClickHolder
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.ExpertResult

internal class PerfectMatchViewHolder(
    itemView: View, clickListener: (Any, Navigation.TransitionViews) -> Unit
) : ScaledClickHolder(itemView, clickListener) {
    private val binding = CellPerfectMatchBinding.bind(itemView)
    override fun transitionViews(): Navigation.TransitionViews = run {
        Navigation.TransitionViews(binding.expertPicture, binding.expertName, itemView)
    }


    override fun bind(item: AbstractViewModel) {
        super.bind(item)
        (item as? ExpertResult)?.let {
            binding.expertPicture.imageUrl = it.imageUrl
            binding.expertPicture.status = it.status
            binding.expertPicture.language = it.language

            binding.expertName.text = it.name
            binding.expertJob.text = it.job
            binding.expertOffer.text = it.offer
            // The first pin row is filled from the single pin value. The second row is filled from
            // the pair, which is handed to bindPinPair as firstPairValue followed by
            // secondPairValue.
            binding.pinInformation.bindPin(it.pin)
            binding.secondPinInformation.bindPinPair(it.firstPairValue, it.secondPairValue)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, clickListener: (Any, Navigation.TransitionViews) -> Unit
        ): PerfectMatchViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_perfect_match, parent, false)
            return PerfectMatchViewHolder(view, clickListener)
        }
    }
}
