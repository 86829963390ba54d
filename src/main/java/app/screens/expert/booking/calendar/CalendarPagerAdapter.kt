/*
 * Pages a fixed list of booking days for one expert and creates one BookingCalendarFragment per
 * day, so the item count equals the list size.
 */
package app.screens.expert.booking.calendar

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.screens.expert.booking.BookingDay

class CalendarPagerAdapter(private val expertId: Long, private val items: List<BookingDay>, fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun createFragment(position: Int): Fragment {
        return BookingCalendarFragment.newInstance(items[position], expertId)
    }
    override fun getItemCount(): Int = items.size

    /**
     * Turns off child and padding clipping on the page container before the base class binds the
     * fragment, so page content may draw outside the container's bounds.
     */
    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder.itemView as ViewGroup).clipChildren = false
        (holder.itemView as ViewGroup).clipToPadding = false
        super.onBindViewHolder(holder, position, payloads)
    }
}
