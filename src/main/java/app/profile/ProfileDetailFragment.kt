/*
 * Shows the signed-in user's profile details and opens the sector, credit and wins screens when
 * they are tapped. onCreateView inflates the binding, and onViewCreated then sets which sections
 * are visible and starts observing the view model's state. bindProfile writes each emitted state
 * into the views. onResume calls the view model's initialize again, so it runs on first display
 * and each time the user returns from an activity this screen starts. userManager and
 * profileAnalytics must be assigned before the view is created, because setup and click handlers
 * read them.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import app.analytics.ProfileAnalytics
import app.core.ui.UserManager
import com.capgemini.oscar.R
import app.ui.binding.ProfileBinding2 as FragmentProfileBinding
import com.capgemini.oscar.screens.profile.ProfileViewModel
import com.capgemini.oscar.screens.profile.credits.CreditProfileActivity
import com.capgemini.oscar.screens.profile.sectors.SectorActivity
import com.capgemini.oscar.screens.wins.list.WinsListActivity
import com.capgemini.oscar.ui.profile.ProfileSection

class ProfileDetailFragment : ProfileSheetBase() {

    companion object FACTORY {
        fun create() = ProfileDetailFragment()
    }

    lateinit var userManager: UserManager
    lateinit var profileAnalytics: ProfileAnalytics
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * This casts the base class's viewBinding, so it is only valid once onCreateView has assigned
     * it.
     */
    private val binding: FragmentProfileBinding
        get() = viewBinding as FragmentProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        viewModel.initialize()
    }

    private fun hideSections(){
        listOf<View>(binding.rgpdSection,binding.logoutSection,binding.versionTextView).forEach {
            it.visibility = View.GONE
        }
        // The wins button's visibility comes from userManager, not from the view model state, so
        // it is decided once at setup and does not change with later state updates.
        binding.myWinButton.isGone = !userManager.hasUserWins()
    }

    private fun showSections(){
        listOf<ProfileSection>(binding.sectorSection, binding.creditSection).forEach {
            it.visibility = View.VISIBLE
        }
    }

    private fun setupViews() {
        hideSections()
        showSections()
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.sectorSection.setOnClickListener {
            startActivity(SectorActivity.createIntent(requireContext()))
        }
    }

    /**
     * A count above zero is shown as the number, for example 3 gives "3". Zero or less gives the
     * no-sector text. The wins count is shown as a plain number instead.
     */
    private fun formatSectorCount(total: Int) : String {
        val noSector = getString(R.string.profile_section_no_sector)
        return if (total > 0) total.toString() else noSector
    }

    private fun bindProfile(viewState: ProfileViewModel.ProfileViewState) {
        binding.profileImageView.placeholderIfFailResource = R.drawable.il005_user
        binding.profileImageView.setImageUrl(viewState.image)
        binding.firstNameTextView.text = viewState.firstName
        binding.lastNameTextView.text = viewState.lastName
        binding.sectorSection.total = formatSectorCount(viewState.totalIndustries)
        binding.myWinButton.total = viewState.totalWins.toString()

        // Whitelisted users see the unlimited label in place of a credit count, and the subtitle
        // uses the premium-details text. Otherwise a credit of 5, for example, is formatted into
        // the premium string as "5". Both branches show the refund date.
        if (viewState.quotaData.isWhitelisted) {
            binding.creditSection.name = getString(R.string.matchmanking_quota_premium, getString(R.string.common_unlimited))
            binding.creditSection.subTitle = getString(R.string.matchmanking_quota_premium_details, viewState.quotaData.refundDate)

        } else {
            binding.creditSection.name = getString(R.string.matchmanking_quota_premium, viewState.quotaData.credit.toString())
            binding.creditSection.subTitle = getString(R.string.matchmanking_quota, viewState.quotaData.refundDate)
        }
        // These listeners are replaced on every state emission, so each tap uses the quota and
        // wins values of the latest state.
        binding.creditSection.setOnClickListener {
            startActivity(CreditProfileActivity.newIntent(requireContext(),viewState.quotaData.credit,viewState.quotaData.limit,viewState.quotaData.refundDate,viewState.quotaData.isWhitelisted))
        }

        binding.myWinButton.setOnClickListener {
            profileAnalytics.trackMyWinsClick()
            startActivity(WinsListActivity.createIntent(requireContext(), isMine = true, totalWins = viewState.totalWins))
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so bindProfile is
        // not called on a binding whose view has been destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            bindProfile(it)
        }
    }
}
