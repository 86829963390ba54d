/*
 * Shows the days on which one expert can be booked and passes the chosen day on to the calendar
 * screen. onCreate sets up the day list, creates BookingViewModel and observes two streams. The
 * state stream fills the list and the header and footer texts. The actions stream either opens
 * BookingCalendarActivity or closes this screen. The expert id is written by createIntent and
 * handed to initWith only after both observers are attached. Any result from the calendar screen
 * clears cached availability, and an OK result is passed back to the caller before finishing.
 */
package com.capgemini.oscar.screens.expert.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.datacache.locale.LocaleDataCache
import app.screens.expert.booking.BookingActivityBase
import app.screens.expert.booking.BookingState
import app.screens.expert.booking.ExpertSelectionState
import app.screens.expert.booking.calendar.ExpertBookingInfo
import f.c.a.g.m.v.daystrip.DayAdapter
import f.c.a.g.m.v.daystrip.DividerDecoration
import app.ui.binding.ResultsListBinding as ActivityBookingBinding
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class BookingActivity : BookingActivityBase() {

    lateinit var viewModel: BookingViewModel
    lateinit var adapter: DayAdapter
    @Inject
    lateinit var dataCache: LocaleDataCache
    private lateinit var binding: ActivityBookingBinding

    override fun onActivityResultReceived(resultCode: Int, data: Intent?) {
        super.onActivityResultReceived(resultCode, data)
        // Clearing runs in a coroutine on this activity's scope, so it may finish after this
        // method returns.
        launch {
            dataCache.clearAvailability()
        }
    }

    override fun onActivityResultOk(data: Intent?) {
        super.onActivityResultOk(data)
        // Passes OK on to whoever started this screen and closes it, so a completed booking on the
        // calendar screen also closes this list.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The callback reads viewModel only when a day is tapped. viewModel is assigned below, and
        // rows only appear once the state observer supplies them.
        adapter = DayAdapter {
            viewModel.onDaySelected(it)
        }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        // The divider is drawn with this thickness, inset from the left by leftMargin, in the
        // light100 colour.
        val size = resources.getDimension(R.dimen.edit_text_underline_size)
        val color = ContextCompat.getColor(this, R.color.light100)
        val leftMargin = resources.getDimensionPixelOffset(R.dimen.edit_text_margin_16_start_end).toFloat()
        val itemDecorator = DividerDecoration(size, leftMargin, color)
        binding.recyclerView.addItemDecoration(itemDecorator)
        binding.recyclerView.adapter = adapter

        viewModel = ViewModelProvider(this).get(BookingViewModel::class.java)

        viewModel.state.observe(this) {
            // States other than Loaded are ignored, so the list stays empty until loading
            // succeeds.
            if (it is BookingState.Loaded) {
                adapter.setItems(it.dates)
                binding.bookingHeaderText.text = getString(R.string.schedules, it.expert.getFullName())
                binding.footerText.text = getString(R.string.when_can_contact, it.expert.firstName)
            }
        }
        viewModel.actions.observe(this) {
            when (it) {
                is ExpertSelectionState.Selected -> {
                    // The base class's launcher is used so that the calendar screen's result comes
                    // back through onActivityResultReceived and onActivityResultOk.
                    super.activityResultLauncher.launch(
                        BookingCalendarActivity.createIntent(
                            this,
                            ExpertBookingInfo(it.expertId, it.expertName, it.index, it.dates)
                        )
                    )
                }
                ExpertSelectionState.None -> finish()
            }
        }

        // Inside run, this is the Long? read from the extras, not the activity. getLong returns 0
        // when the key is missing or holds null. createIntent always writes the key, so a null id
        // given there reaches initWith as 0.
        intent.extras?.getLong(EXPERT_ID).run {
            viewModel.initWith(this)
        }

        binding.imageView.setOnClickListener {
            finish()
        }
    }

    companion object {
        private const val EXPERT_ID = "EXPERT_ID"

        /**
         * A null expertId is still stored under EXPERT_ID, so extras are never null for intents
         * built here.
         */
        fun createIntent(context: Context, expertId: Long?) =
            Intent(
                context, BookingActivity::class.java
            )
                .putExtra(
                    EXPERT_ID, expertId
                )
    }
}
