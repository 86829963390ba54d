/*
 * Shows a data protection notice whose HTML text is read from the app assets, with a tap on the
 * title dismissing it. Callers build it through Factory.newInstance, which stores the user type in
 * the arguments bundle; the lazy userType reads it back, so an instance made any other way fails
 * at requireArguments. onCreateView assigns the binding, then onViewCreated toggles the guest
 * title and loads the text that NoticeHtmlResolver picks for the same user type.
 */
package app.dataprotection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.util.readAssetText
import app.core.ui.UserManager
import app.ui.binding.WebPageBinding as BottomSheetDataProtectionNoticeBinding
import javax.inject.Inject

class DataProtectionNoticeSheet : InjectableFragment(
    true,
    true
) {
    @Inject
    lateinit var userManager: UserManager

    /**
     * Casts the base class's viewBinding, so it is only valid after onCreateView has assigned it.
     */
    private val binding: BottomSheetDataProtectionNoticeBinding
        get() = viewBinding as BottomSheetDataProtectionNoticeBinding

    private val userType: UserManager.UserType by lazy {
        // The key must match the one written in newInstance; a missing entry gives null and the
        // non-null cast throws.
        requireArguments().getSerializable("USER_TYPE_KEY") as UserManager.UserType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BottomSheetDataProtectionNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.setOnClickListener {
            dismiss()
        }

        // Only GUEST shows the guest title; every other user type hides it.
        if (userType == UserManager.UserType.GUEST) {
            binding.guestTitleView.visibility = View.VISIBLE
        } else {
            binding.guestTitleView.visibility = View.GONE
        }

        loadNoticeText()
    }

    private fun loadNoticeText() {
        val htmlPath = NoticeHtmlResolver().getNoticePath(userType)
        binding.webView.text = readAssetText(requireContext(), htmlPath)
    }

    companion object Factory {
        fun newInstance(userType: UserManager.UserType): DataProtectionNoticeSheet = DataProtectionNoticeSheet().apply {
            arguments = Bundle().apply {
                putSerializable("USER_TYPE_KEY", userType)
            }
        }
    }
}
