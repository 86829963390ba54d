/*
 * Builds and binds one day cell. create inflates the layout and wraps it, and bind fills the day
 * name, number and month and dims disabled days. A single click listener, set at construction,
 * forwards the day currently bound.
 */
package f.c.a.g.m.v.daystrip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import app.ui.binding.TextRowsBinding as CellExpertBookingHorizontalBinding
import app.screens.expert.booking.BookingDay

class DayViewHolder(view: View, val clickListener: ((item: BookingDay) -> Unit)?) : RecyclerView.ViewHolder(view) {
    private val binding: CellExpertBookingHorizontalBinding = CellExpertBookingHorizontalBinding.bind(view)
    /**
     * Holds the last bound day so the one listener set in init acts on whatever day the recycled
     * holder now shows; it is null before the first bind, so clicks then do nothing.
     */
    private var viewModel: BookingDay? = null

    init {
        // Only enabled days react to clicks
        itemView.setOnClickListener {
            viewModel?.let { d ->
                if (d.enabled) clickListener?.invoke(d)
            }
        }
    }

    fun bind(viewModel: BookingDay) {
        this.viewModel = viewModel

        with(binding) {
            dayName.text = viewModel.name
            dayNumber.text = viewModel.day.toString()
            monthName.text = viewModel.month
            val alpha = if (viewModel.enabled) 1F else 0.2F

            dayNumber.alpha = alpha
            dayName.alpha = alpha
            monthName.alpha = alpha
        }
    }

    companion object Factory {
        fun create(view: ViewGroup, clickListener: ((item: BookingDay) -> Unit)?): DayViewHolder {
            val layoutInflater = LayoutInflater.from(view.context)
            val view: View = layoutInflater.inflate(R.layout.cell_expert_booking_horizontal, view, false)
            return DayViewHolder(view, clickListener)
        }
    }
}
