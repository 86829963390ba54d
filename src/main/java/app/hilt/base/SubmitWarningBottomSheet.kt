/*
 * Builds a warning bottom sheet with two descriptions taken from string resources. In the first,
 * three literal substrings get a custom font; the second is rendered as HTML. One text runs the
 * stored callback and then dismisses the sheet, while the action button and another text only
 * dismiss it. show() takes the application's current activity and attaches the sheet to that
 * activity's fragment manager. The callback lives only in a field, not in the arguments, so a
 * recreated sheet has no callback and closes itself.
 */
package app.hilt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.ui.util.addFontSpans
import com.capgemini.oscar.R
import com.capgemini.oscar.application.MainApplication
import app.ui.binding.UnderlinedButtonBinding as BottomSheetSubmitWarningBinding
import app.podcast.ui.BaseActivity

class SubmitWarningBottomSheet :
    FlaggedFragmentComponentBase(
        false,
        true
    ) {

    companion object {
        fun newInstance(onClick: () -> Unit): SubmitWarningBottomSheet {
            return SubmitWarningBottomSheet().apply { this.onClick = onClick }
        }

        fun show(onClick: () -> Unit) {
            val bottomSheet = newInstance(onClick)

            // The unchecked cast throws if the current activity is not a BaseActivity.
            val activity = MainApplication.INSTANCE.getCurrentActivity() as BaseActivity

            bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
        }
    }

    /**
     * This value is not saved in the instance state, so it is lost on recreation; onViewCreated
     * checks for that.
     */
    var onClick: (() -> Unit)? = null

    private val binding get() = viewBinding as BottomSheetSubmitWarningBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomSheetSubmitWarningBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun bindListeners() {
        binding.actionButton.listener = {
            dismiss()
        }
        binding.firstText.setOnClickListener {
            dismiss()
        }
        binding.fourthText.setOnClickListener {
            // The callback runs before the sheet closes, while the fragment is still attached.
            onClick?.invoke()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val thirdTextString = getString(R.string.bottom_sheet_submit_win_warning_description)
        binding.descriptionTextView.apply {
            text = thirdTextString.addFontSpans(
                typeface = ResourcesCompat.getFont(requireContext(), R.font.oracle),
                subStrings = arrayOf("approval", "(CSO)", "(MU)")
            )
        }
        val secondTextString = getString(R.string.bottom_sheet_submit_win_warning_description2)
        binding.description2TextView.text =
            HtmlCompat.fromHtml(secondTextString, HtmlCompat.FROM_HTML_MODE_COMPACT)
        bindListeners()
        // A restored sheet without its callback would offer a button that does nothing, so it
        // dismisses at once.
        if (savedInstanceState != null && onClick == null) {
            dismiss()
        }
    }
}
