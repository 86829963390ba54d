/*
 * Feeds a list of BookingDay entries into a RecyclerView. Each row is created through
 * DayViewHolder.create with the shared click callback and bound by position, and setItems swaps
 * the whole list and redraws every row.
 */
package f.c.a.g.m.v.daystrip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.expert.booking.BookingDay

class DayAdapter(private val clickListener: (item: BookingDay) -> Unit) : RecyclerView.Adapter<DayViewHolder>() {
    private var items: List<BookingDay> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<BookingDay>) {
        items = value
        notifyDataSetChanged()
    }
}
