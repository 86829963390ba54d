/*
 * Shows an expert's booking dates as horizontally paged calendar pages, with a header naming the
 * expert, using booking info read from a serializable intent extra. A date tapped on a page
 * arrives through DateSelectionListener and opens a bottom sheet of slots for that expert and
 * date. A slot picked in the sheet comes back through OnSlotSelectedListener and goes to the view
 * model. The view model's loading state toggles a loading overlay, and its Available result closes
 * the activity with RESULT_OK. Callers build the launch intent with createIntent.
 */
package com.capgemini.oscar.screens.expert.booking.calendar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.capgemini.oscar.api.models.expert.Expert
import com.example.app.R
import app.ui.binding.IndicatorPagerBinding as ActivityBookingCalendarBinding
import app.screens.expert.booking.calendar.BookingCalendarActivityBase
import app.screens.expert.booking.calendar.CalendarPagerAdapter
import app.screens.expert.booking.calendar.DateSelectionListener
import app.screens.expert.booking.calendar.DayAvailabilityState
import app.screens.expert.booking.calendar.ExpertBookingInfo
import app.screens.expert.booking.calendar.options.BottomSheetAppointment
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.ui.util.displayLoading
import java.util.Date

class BookingCalendarActivity : BookingCalendarActivityBase(R.layout.indicator_pager),
    DateSelectionListener, BottomSheetAppointment.OnSlotSelectedListener {

    private lateinit var binding: ActivityBookingCalendarBinding
    private lateinit var viewModel: BookingCalendarActivityViewModel
    /**
     * Read again from the intent on each access; the safe cast gives null when the extra is absent
     * or has another type.
     */
    private val extras: ExpertBookingInfo? get() = intent.extras?.getSerializable(BOOKING_EXTRAS) as? ExpertBookingInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The local copy lets the null check below smart-cast it and avoids reading the extra
        // twice.
        val extras = extras

        viewModel = ViewModelProvider(this).get(BookingCalendarActivityViewModel::class.java)
        viewModel.loadingState.observe(this) { isLoading ->
            binding.mainCoordinator.displayLoading(isLoading)
        }
        // Only Available closes the screen; Unavailable leaves it open so another slot can be
        // picked.
        viewModel.result.observe(this) { result ->
            if (result is DayAvailabilityState.Available) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Without booking info the pager gets no adapter and the header keeps its layout text.
        if (extras != null) {
            initUI(extras)
        }
    }

    override fun onDateSelected(date: Date) {
        val extras = extras!!
        // The sheet is built for this expert and the tapped date, and a chosen slot returns
        // through onSlotSelected.
        val bottomSheetDialog = BottomSheetAppointment.newInstance(extras.expertId, date)
        bottomSheetDialog.show(supportFragmentManager, bottomSheetDialog.tag)
    }

    private fun initUI(
        extras: ExpertBookingInfo
    ) {
        // ViewPager2 hosts its pages in an inner RecyclerView
        (binding.viewPager.children.first { it is RecyclerView } as RecyclerView)
            .run {
                // Despite the name, this is the pager item padding dimension in pixels, used for
                // both horizontal and vertical spacing.
                val screenWidth =
                    resources.getDimensionPixelSize(R.dimen.screen_pager_item_padding)
                addItemDecoration(
                    ItemSpacingDecoration(
                        spacingHorizontal = screenWidth,
                        spacingVertical = screenWidth,
                        orientation = Orientation.HORIZONTAL
                    )
                )
                // Turning off clipping here and on the pager itself lets page content draw outside
                // its own bounds, and the offscreen limit of 2 keeps neighbouring pages built.
                clipChildren = false
                clipToPadding = false
            }
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        binding.viewPager.offscreenPageLimit = 2
        // The result reads "Choose a 30min slot", a line break, then "in <expert name>’s
        // schedule", with "30min" and the name in bold; exclusive spans keep text appended after
        // them from turning bold.
        binding.bookAppointmentHeader.text = SpannableStringBuilder()
            .append("Choose a ")
            .append("30min", StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(" slot")
            .append("\n")
            .append("in ")
            .append(
                extras.expertName,
                StyleSpan(Typeface.BOLD),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            .append("’s schedule")
        binding.viewPager.adapter = CalendarPagerAdapter(extras.expertId, extras.allDates, this)
        // The pager opens on the page whose index is extras.count rather than the first page.
        binding.viewPager.currentItem = extras.count
        // The indicator is attached after the adapter and current item are set.
        binding.indicator.setViewPager2(binding.viewPager)
        binding.image.setOnClickListener { finish() }
    }

    override fun onSlotSelected(expert: Expert, date: Date) {
        // The booking runs in the view model, and the result observer set up in onCreate closes
        // the screen.
        viewModel.onDateSelected(expert, date)
    }

    companion object {
        private const val BOOKING_EXTRAS = "BOOKING_EXTRAS"

        /**
         * The info travels as a Serializable under BOOKING_EXTRAS, the key that extras reads back.
         */
        fun createIntent(context: Context, extras: ExpertBookingInfo): Intent =
            Intent(context, BookingCalendarActivity::class.java).putExtra(BOOKING_EXTRAS, extras)
    }
}
