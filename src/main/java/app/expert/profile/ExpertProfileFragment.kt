/*
 * Shows one expert's profile by observing the view model's live data. The expert state fills the
 * names, picture, location, language and texts. The book button asks for availability, and the
 * resulting contact info decides which booking screen opens. Loading and live-status updates
 * refresh the coordinator and the picture. The expert id travels in the fragment arguments set by
 * newInstance and is read lazily on first use. Loading starts at the end of onViewCreated, after
 * every observer is registered.
 */
package app.expert.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.SearchAnalytics
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.expert.booking.BookingActivity
import com.capgemini.oscar.screens.expert.booking.NoBookingActivity
import f.c.a.g.m.w.expertsheet.ExpertContactSheet
import app.ui.binding.ExpertProfileBinding
import app.ui.bindings.bindActionBar
import app.ui.bindings.bindEditable
import app.ui.util.displayLoading
import com.capgemini.oscar.screens.expert.ExpertProfileViewModel
import javax.inject.Inject

/**
 * Expert profile for signed-in users: loads the expert with its favorite state and credit warning,
 * then its live status.
 */
class ExpertProfileFragment : ExpertProfileFragmentBase() {

    @Inject
    lateinit var searchAnalytics: SearchAnalytics

    private val expertViewModel: ExpertProfileViewModel by viewModels()
    /**
     * Bundle.getLong yields 0 when the key is absent, so a fragment built without newInstance
     * loads expert 0; requireArguments throws if there are no arguments at all.
     */
    private val expertId by lazy { requireArguments().getLong(EXPERT_ID) }

    /**
     * Casts the base's view binding; valid only from onCreateView on, since that is where it is
     * assigned.
     */
    private val binding: ExpertProfileBinding
        get() = viewBinding as ExpertProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ExpertProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.banner.setOnClickListener { requireActivity().finish() }
        binding.toolBarTitle.bindActionBar(0L)

        expertViewModel.expertData.observe(viewLifecycleOwner) { state ->
            val expert = state.expert
            binding.expertName.setText(expert.getFullName())
            binding.toolBarTitle.setText(expert.getFullName())
            binding.picture.imageUrl = expert.photo?.url
            binding.picture.status = expert.expertStatus
            binding.picture.language = expert.languagePellet
            binding.pinInfoExtra.titleText = expert.location
            binding.pinInfo.showLanguage(expert.language)
            binding.expertDescription.bindEditable(expert.quote)
            binding.expertOffer.bindEditable(expert.offerName)
            binding.expertJob.bindEditable(expert.title)
            // The listener is replaced on every emission, so the sheet uses the contact data of
            // the most recent expert.
            binding.name.setOnClickListener {
                ExpertContactSheet.newInstance(expert.contactData).show(childFragmentManager, "ExpertContactBottomSheetFragment")
            }
            binding.messageButton.text = getString(R.string.appointment_book_with, expert.firstName)
        }
        // Booking starts from a free slot check: none offers the direct contact instead.
        binding.messageButton.setOnClickListener { expertViewModel.getAvailability() }
        expertViewModel.contactInfo.observe(viewLifecycleOwner) {
            // A null contact info opens the booking flow for this expert id; otherwise the
            // direct-contact screen gets the expert's name, Skype, phone and mail.
            startActivity(if (it == null) BookingActivity.createIntent(requireContext(), expertId)
                else NoBookingActivity.createIntent(requireContext(), it.expertName, it.skype, it.phone, it.mail))
        }
        // The live status replaces the one the cached expert carried.
        expertViewModel.disponibility.observe(viewLifecycleOwner) { binding.picture.status = it }
        // Each loading state is passed straight to the coordinator's displayLoading through a
        // method reference.
        expertViewModel.loadingState.observe(viewLifecycleOwner, binding.mainCoordinator::displayLoading)

        // Both calls are made on every view creation, including when the view is rebuilt from the
        // back stack.
        expertViewModel.initWith(expertId)
        expertViewModel.getStatus(expertId)
    }

    companion object {
        private const val EXPERT_ID = "EXPERT_ID"

        /**
         * Only this factory sets EXPERT_ID, so fragments should be built through it for expertId
         * to resolve.
         */
        fun newInstance(expertId: Long) = ExpertProfileFragment().apply {
            arguments = Bundle().apply { putLong(EXPERT_ID, expertId) }
        }
    }
}
