/*
 * Lets a guest give or revoke data protection consent and open the full notice. The screen
 * branches on userManager.isRgpdGuestAccepted. When it is already set, only a revoke button shows,
 * which clears the flag and logs out through ProfileViewModel. Otherwise allow and decline buttons
 * show, and allowing sets the flag and calls AuthGuestViewModel.connect. An emission of its state
 * then starts BaseMainActivity and finishes this activity with RESULT_OK. A clickable word in the
 * explanatory text opens DataProtectionNoticeSheet for the GUEST type.
 */
package app.dataprotection.guest

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dataprotection.DataProtectionNoticeSheet
import app.screens.main.BaseMainActivity
import app.ui.bindings.getColorCompat
import app.ui.util.addColorSpans
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import app.core.ui.UserManager
import app.ui.binding.CoordinatorCardBinding as FragmentGuestDataProtectionNoticeBinding
import com.capgemini.oscar.screens.auth.guest.AuthGuestViewModel
import com.capgemini.oscar.screens.profile.ProfileViewModel
import javax.inject.Inject

class GuestDataProtectionFragment : ContentFragmentBase() {
    @Inject
    lateinit var userManager: UserManager

    /**
     * Both view models are scoped to this fragment through viewModels().
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    private val authGuestViewModel: AuthGuestViewModel by viewModels()

    private val binding: FragmentGuestDataProtectionNoticeBinding
        get() = viewBinding as FragmentGuestDataProtectionNoticeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentGuestDataProtectionNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The view model observers are registered only in the not-accepted branch, so in the
        // revoke state a state change never triggers navigation.
        if (userManager.isRgpdGuestAccepted) showRevokeState() else observeViewModel()

        setupClickableText()
    }

    private fun showRevokeState() {
        binding.revokeButton.visibility = View.VISIBLE
        binding.allowButton.visibility = View.GONE
        binding.declineButton.visibility = View.GONE

        binding.revokeButton.setOnClickListener {
            // The flag is cleared before logout is requested.
            userManager.isRgpdGuestAccepted = false
            profileViewModel.logout()
        }

        binding.thirdText.setText(R.string.user_rights_button)
    }

    private fun observeViewModel() {
        // Any emission navigates; the emitted value is ignored. Observing with viewLifecycleOwner
        // stops delivery once the view is destroyed.
        authGuestViewModel.state.observe(viewLifecycleOwner) {
            startActivity(
                BaseMainActivity.createIntent(
                    requireContext(),
                    userManager.userType
                )
            )
            // The result is set on the hosting activity before it finishes, so a caller that
            // started it for a result receives RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        // view is null after the view is destroyed, and let then skips the loading display.
        authGuestViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            view?.let { it.displayLoading(isLoading) }
        }

        binding.revokeButton.visibility = View.GONE
        binding.allowButton.visibility = View.VISIBLE
        binding.declineButton.visibility = View.VISIBLE

        binding.allowButton.setOnClickListener {
            // The consent flag is already true when connect is called.
            userManager.isRgpdGuestAccepted = true
            authGuestViewModel.connect()
        }

        binding.declineButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.thirdText.setText(R.string.rgpd_guest_allow_text)
    }

    private fun setupClickableText() {
        val clickableWord = getString(R.string.rgpd_guest_text_clickable_span)
        val literal = getString(R.string.rgpd_guest_text_3)

        // The clickable part of the text opens the data protection notice
        val spannableString = SpannableString(literal)
        val click = object : ClickableSpan() {
            override fun onClick(widget: View) = showNoticeSheet()
        }
        // Only the first occurrence is spanned. With the text "Read the notice here" and the word
        // "notice", start is 9 and end is 15. The word must occur in the text: indexOf returns -1
        // otherwise, and setSpan rejects a negative start.
        val startIndex = literal.indexOf(clickableWord)

        spannableString.setSpan(click, startIndex, startIndex + clickableWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.clickableText.text = spannableString.addColorSpans(
            getColorCompat(R.color.interactive, context),
            clickableWord
        )
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.clickableText.movementMethod = LinkMovementMethod.getInstance()
        // Hides the selection background drawn while the span is pressed.
        binding.clickableText.highlightColor = Color.TRANSPARENT
    }

    private fun showNoticeSheet() {
        val dataProtectionNoticeSheet = DataProtectionNoticeSheet.Factory.newInstance(UserManager.UserType.GUEST)
        // tag is still null on a fresh instance, so the sheet is added without a tag.
        dataProtectionNoticeSheet.show(requireActivity().supportFragmentManager, dataProtectionNoticeSheet.tag)
    }

    companion object Factory {
        fun newInstance(): GuestDataProtectionFragment = GuestDataProtectionFragment()
    }
}
