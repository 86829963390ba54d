/*
 * Shows the account screen: the user's first name, the data-protection and logout entries, and an
 * app version label, with the sector, wins and credit sections hidden. setupViews sets everything
 * once from userManager and does not observe any state. The view model is only used to log out,
 * after the user confirms in a yes/no sheet.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import app.core.ui.UserManager
import app.favorite.question.YesNoQuestionSheet
import com.capgemini.oscar.R
import app.ui.binding.ProfileBinding2 as FragmentProfileBinding
import app.podcast.ui.PodCastActivity
import com.capgemini.oscar.screens.profile.ProfileViewModel
import com.capgemini.oscar.screens.rgpd.DataProtectionActivity
import com.capgemini.oscar.ui.profile.ProfileSection

class ProfileFragment : ProfileFragmentBase() {

    companion object FACTORY {
        fun create() = ProfileFragment()
    }

    lateinit var userManager: UserManager
    private val viewModel: ProfileViewModel by viewModels()
    private val binding: FragmentProfileBinding
        get() = viewBinding as FragmentProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun hideSections(){
        listOf<ProfileSection>(binding.sectorSection, binding.myWinButton,binding.creditSection).forEach {
            it.visibility = View.GONE
        }
    }

    private fun showSections(){
        listOf<View>(binding.rgpdSection,binding.logoutSection,binding.versionTextView).forEach {
            it.visibility = View.VISIBLE
        }
    }

    private fun setupViews() {
        hideSections()
        showSections()
        binding.profileImageView.placeholderIfFailResource = R.drawable.il005_user
        // A null user leaves the first name empty, and the last name view is hidden in every case.
        binding.firstNameTextView.text = userManager.user?.firstName
        binding.lastNameTextView.isGone = true

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.rgpdSection.setOnClickListener {
            startActivity(DataProtectionActivity.createIntent(requireContext(), userManager.userType))
        }
        binding.logoutSection.setOnClickListener {
            showLogoutDialog()
        }

        // The version label is the resource text followed by the fixed literal "V3.1.1", not a
        // value read at runtime.
        val version = "${getString(R.string.information_app_version_key)} V3.1.1"
        binding.versionTextView.text = version
    }

    private fun showLogoutDialog() {
        // The yes callback casts the host activity to PodCastActivity, so this fragment must be
        // hosted by one. Audio is stopped before viewModel.logout is called.
        val confirmLogoutDialog = YesNoQuestionSheet.create(
            {
                (requireActivity() as PodCastActivity).stopAudio()
                viewModel.logout()
            },
            getString(R.string.logout_title),
            getString(R.string.logout),
            getString(R.string.common_string_cancel)
        )
        // The sheet is shown on the activity's fragment manager rather than on this fragment's
        // child manager.
        confirmLogoutDialog.show(requireActivity().supportFragmentManager, confirmLogoutDialog.tag)
    }
}
