/*
 * Modal that asks an SSO user to accept data protection before authentication goes on. Tapping the
 * title records acceptance in userManager, starts AuthActivity with the optional deep link, then
 * sets RESULT_OK and finishes the host activity. The underlined consult button opens
 * DataProtectionNoticeSheet for SSO instead. userManager must be assigned before the title can be
 * tapped.
 */
package app.rgpd.dialog.di

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ui.UserManager
import app.dataprotection.DataProtectionNoticeSheet
import app.ui.binding.ExpertHeaderBinding as FragmentSsoDataProtectionNoticeBinding
import com.capgemini.oscar.screens.auth.sso.AuthActivity

class SsoNoticeFragment : ModalFragmentBase() {

    lateinit var userManager: UserManager

    /**
     * Lazy, so the arguments are read only on the first title tap, and requireArguments throws if
     * the fragment was not built through newInstance.
     */
    private val deepLink: String? by lazy { requireArguments().getString(DEEP_LINK) }

    private val binding: FragmentSsoDataProtectionNoticeBinding
        get() = viewBinding as FragmentSsoDataProtectionNoticeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSsoDataProtectionNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun openSsoFlow() {
        val fragment = DataProtectionNoticeSheet.newInstance(UserManager.UserType.SSO)
        // Shown through the activity's fragment manager, so the sheet is not a child of this
        // modal.
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setOnClickListener {
            userManager.isRgpdAccepted = true
            startActivity(AuthActivity.createIntent(requireContext(), deepLink))
            // The result is set before finish so the activity that launched the host receives
            // RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        // A bitwise OR adds underlining and keeps the paint flags already set.
        binding.consultButton.paintFlags = binding.consultButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.consultButton.setOnClickListener { openSsoFlow() }
    }

    companion object {

        private const val DEEP_LINK = "DEEP_LINK"

        fun newInstance(
            deepLink: String?
        ) = SsoNoticeFragment().apply {
            arguments = Bundle().apply {
                // A null deep link is stored as is and later passed unchanged to
                // AuthActivity.createIntent.
                putString(DEEP_LINK, deepLink)
            }
        }
    }
}
