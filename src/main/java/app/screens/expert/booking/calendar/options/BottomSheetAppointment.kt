/*
 * Shows a bottom sheet that confirms one appointment slot: the arguments carry an expert id and a
 * slot date, and after the view is created the expert is fetched from the locale cache and bound
 * to the labels and buttons. Submit passes the expert and the unshifted date to the host context
 * when it implements the listener, then dismisses. The listener is held from onAttach until
 * onDestroyView.
 */
package app.screens.expert.booking.calendar.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.binding.CoordinatorTextsBinding as BottomSheetExpertAppointmentBinding
import app.datacache.locale.LocaleDataCache
import app.ui.bindings.addMinutes
import app.ui.bindings.addMinutesToDate
import app.ui.bindings.formatHourMinAmPm
import app.ui.bindings.getOffsetDifferenceHours
import app.ui.bindings.toCalendar
import app.ui.util.DateFormatStyle
import app.ui.util.OpenDatesGenerator
import com.capgemini.oscar.api.models.expert.Expert
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

class BottomSheetAppointment : BookingOptionsFragmentBase(false, true) {

    /**
     * -1 applies only when there is no arguments bundle; a bundle lacking the key gives getLong's
     * default of 0.
     */
    private val expertId: Long by lazy {
        arguments?.getLong("EXPERT_ID") ?: -1L
    }

    /**
     * Falls back to the current time when the argument is absent or is not a Date.
     */
    private val date: Date by lazy {
        arguments?.getSerializable("DATE") as? Date ?: Date()
    }

    @Inject
    internal lateinit var dataCache: LocaleDataCache

    @Inject
    lateinit var dateGenerator: OpenDatesGenerator

    private var slotListener: OnSlotSelectedListener? = null

    val binding: BottomSheetExpertAppointmentBinding
        get() = viewBinding as BottomSheetExpertAppointmentBinding

    override fun onAttach(context: Context) {
        if (context is OnSlotSelectedListener) {
            slotListener = context
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before anything reads binding, whose getter casts this field.
        viewBinding = BottomSheetExpertAppointmentBinding.inflate(inflater, container, false)
        val layout = binding.root
        return layout
    }

    override fun onDestroyView() {
        slotListener = null
        super.onDestroyView()
    }

    companion object {

        /**
         * The keys written here are the ones the lazy properties read back.
         */
        fun newInstance(expertId: Long, date: Date) =
            BottomSheetAppointment().apply {
                arguments = Bundle().apply {
                    putLong("EXPERT_ID", expertId)
                    putSerializable("DATE", date)
                }
            }
    }

    private fun bindExpert(expert: Expert) {
        binding.submitButton.setOnClickListener {
            slotListener?.onSlotSelected(expert, date)
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Shift the selected slot into the expert's timezone
        val diff = expert.timezone?.getOffsetDifferenceHours() ?: 0
        // Example: an offset difference of 3 gives a correction of -3, so a 14:00 slot shows as
        // 11:00; a null timezone leaves it as is.
        val correction = diff * -1
        // Only the label uses this shifted time; the date sent on submit stays unchanged.
        val localTime = with(date.toCalendar()) {
            add(Calendar.HOUR_OF_DAY, correction)
            time
        }
        val offsetHourTime = localTime.formatHourMinAmPm()
        // Null or blank cities fall back to a generic phrase.
        val expertCity = expert.city?.takeIf { it.isNotBlank() } ?: "the expert's city"
        val textTime = "(That’s $offsetHourTime in $expertCity)"
        binding.alternativeTime.setText(textTime)
        binding.submitButton.setText(resources.getString(R.string.appointment_book_with, expert.firstName))

        // The second line is a fixed 30-minute range, so a 10:00 slot ends at 10:30.
        val startDate =
            dateGenerator.formatDate(date, DateFormatStyle.LONG) + " \n " +
                    date.formatHourMinAmPm() + " - " +
                    date.addMinutesToDate(30).formatHourMinAmPm()

        binding.completeDate.text = startDate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the cache returns null, nothing is bound and neither button gets a click listener.
        launch {
            val expert = dataCache.getExpert(expertId)
            if (expert != null) {
                bindExpert(expert)
            }
        }
    }

    /**
     * Interface to implement if another component wishes to be notified when
     * a specific slot in the booking is selected
     */
    interface OnSlotSelectedListener {

        /**
         * This method is triggered when the slot is selected.
         *
         * @param expert Expert of the appointment
         * @param date Extracted from argument, this includes day and hour selected
         */
        fun onSlotSelected(expert: Expert, date: Date)
    }
}
