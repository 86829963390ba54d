/*
 * Feeds a RecyclerView with availability entries: setDates replaces the whole list and triggers a
 * full rebind, and every holder it creates shares the same click callback, which a holder calls
 * only for entries marked available.
 */
package expert.booking.calendar.dates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.expert.booking.calendar.AvailabilityViewState

internal class DateAdapter(
    val clickListener: (AvailabilityViewState) -> Unit
) : RecyclerView.Adapter<DateViewHolder>() {

    private var dates = emptyList<AvailabilityViewState>()

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(dates[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        DateViewHolder.create(parent, clickListener)

    fun setDates(value: List<AvailabilityViewState>) {
        dates = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dates.size
}
