/*
 * Shows the data-protection notice for SSO users as a dialog whose text is read from an asset
 * file. The asset path comes from NoticeHtmlResolver for UserType.SSO, and tapping the image
 * behaves like pressing Back in the host activity.
 */
package app.rgpd.dialog.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ui.UserManager
import app.dataprotection.NoticeHtmlResolver
import app.ui.util.readAssetText
import app.ui.binding.ToolbarWebBinding as FragmentProfileSsoDataProtectionNoticeBinding

class ProfileSsoNoticeFragment : DialogFragmentBase() {

    /**
     * Casts the shared viewBinding, so it is valid only after onCreateView has assigned it.
     */
    private val binding: FragmentProfileSsoDataProtectionNoticeBinding
        get() = viewBinding as FragmentProfileSsoDataProtectionNoticeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentProfileSsoDataProtectionNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setOnClickListener { requireActivity().onBackPressed() }

        val resourcePath = NoticeHtmlResolver().getNoticePath(UserManager.UserType.SSO)
        // The whole asset is read synchronously on the main thread while the view is being
        // created.
        binding.webView.text = requireContext().readAssetText(resourcePath)
    }

    companion object {
        fun newInstance() = ProfileSsoNoticeFragment()
    }
}
