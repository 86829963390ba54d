/*
 * Renders one availability entry as a text cell and reports taps on it. bind stores the entry and
 * styles the cell as available (surface background, primary text) or unavailable (transparent
 * background, secondary text), and the click listener set in init reads that stored entry at tap
 * time.
 */
package expert.booking.calendar.dates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding.FrameTextBinding as CellExpertDateBinding
import app.screens.expert.booking.calendar.AvailabilityViewState

internal class DateViewHolder(view: View, val clickListener: (AvailabilityViewState) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val binding = CellExpertDateBinding.bind(view)

    /**
     * Set once per holder; since it reads viewModel when tapped, a recycled holder reports
     * whichever entry was bound last, and taps before any bind or on unavailable entries are
     * ignored.
     */
    init {
        itemView.setOnClickListener {
            viewModel?.takeIf {
                it.available
            }?.let {
                clickListener(it)
            }
        }
    }

    private var viewModel: AvailabilityViewState? = null

    fun bind(viewModel: AvailabilityViewState) {
        this.viewModel = viewModel

        if (viewModel.available) {
            binding.container.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.surface100
                )
            )
            binding.text.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.textPrimary
                )
            )
        } else {

            // A color value of 0 is fully transparent, so the parent's background shows through.
            binding.container.setBackgroundColor(0)
            binding.text.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.textSecondary
                )
            )
        }

        binding.text.text = viewModel.text
    }

    companion object {
        fun create(
            view: ViewGroup,
            clickListener: (AvailabilityViewState) -> Unit
        ): DateViewHolder {
            val layoutInflater = LayoutInflater.from(view.context)
            val inflatedView =
                layoutInflater.inflate(R.layout.cell_expert_date, view, false)
            return DateViewHolder(
                inflatedView,
                clickListener
            )
        }
    }
}
