/*
 * Shows one day's time slots for an expert in a three-column grid and reports the time of a tapped
 * slot to the host activity. The day and expert id arrive through the arguments that newInstance
 * sets. onViewCreated builds the adapter, gets a view model keyed by that day, observes it, then
 * starts loading. The state observer either fills the day header and slot list or shows a
 * no-availability notice. A second stream toggles the loading indicator.
 */
package app.screens.expert.booking.calendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentBookingCalendarBinding
import app.screens.expert.booking.BookingDay
import expert.booking.calendar.dates.DateAdapter
import app.ui.util.displayLoading
import com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarViewModel

class BookingCalendarFragment : BookingCalendarFragmentBase() {
    private lateinit var viewModel: BookingCalendarViewModel
    private val date: BookingDay?
        get() = arguments?.getSerializable(DATE) as? BookingDay
    private val expertId: Long?
        get() = arguments?.getLong(EXPERT_ID)

    /**
     * Set only when the host context implements DateSelectionListener, and cleared on detach, so
     * taps with no host listener are dropped.
     */
    private var listener: DateSelectionListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DateSelectionListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentBookingCalendarBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is CalendarState.DateSection -> {
                    binding.dayLabel.text = it.dateLabel
                    binding.dayNumber.text = it.index.toString()
                    binding.monthTextView.text = it.dateMonth
                    // Slots are shown only if the list is non-empty and the view model finds an
                    // available one; otherwise the notice is shown and the adapter keeps its
                    // previous items.
                    if (it.dates.isNotEmpty() && viewModel.hasAvailableDate(it.dates)) { // check if there are available dates
                        binding.uiNoDayAvailable.visibility = View.GONE
                        adapter.setDates(it.dates)
                    } else {
                        binding.uiNoDayAvailable.visibility = View.VISIBLE
                    }
                }
                CalendarState.Placeholder -> {
                    binding.uiNoDayAvailable.visibility = View.VISIBLE
                }
            }
        })
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            // Skips updates that arrive when the fragment has no view.
            if (view != null)
                view?.displayLoading(it)
        })
    }

    private val binding
        get() = viewBinding as FragmentBookingCalendarBinding

    private lateinit var adapter: DateAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set adapter with items and bind them

        val date = date ?: return
        val expertId = expertId ?: return
        // The adapter must exist before observeViewModel runs, because the state observer calls
        // setDates on this lateinit field.
        adapter = DateAdapter { listener?.onDateSelected(it.time) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The key joins the day number and month text, so day 5 and "Mar" give "5Mar".
        viewModel = ViewModelProvider(this).get("${date.day}${date.month}",
            BookingCalendarViewModel::class.java)
        observeViewModel()
        viewModel.initWith(expertId, date)
    }

    companion object {
        fun newInstance(date: BookingDay, expertId: Long): BookingCalendarFragment = BookingCalendarFragment().apply {
            arguments = Bundle().apply {
                putSerializable(DATE, date)
                putSerializable(EXPERT_ID, expertId)
            }
        }

        private const val DATE = "DATE"
        private const val EXPERT_ID = "EXPERT_ID"
    }
}
