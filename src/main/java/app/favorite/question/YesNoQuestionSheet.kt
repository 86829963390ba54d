/*
 * Shows a confirmation sheet whose title and two button labels come from the arguments bundle. The
 * positive button runs the onConfirm callback and then closes the sheet, while the underlined
 * button only closes it. The callback is kept in a field and not in the bundle. show builds the
 * sheet through create and shows it on the activity that MainApplication reports as current.
 */
package app.favorite.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.capgemini.oscar.application.MainApplication
import app.ui.binding.ButtonTextBinding as BottomSheetYesNoQuestionBinding
import app.podcast.ui.BaseActivity

class YesNoQuestionSheet : BaseHiltFragment(false, true) {

    private val binding get() = viewBinding as BottomSheetYesNoQuestionBinding

    /**
     * When this is null, the positive button only closes the sheet.
     */
    private var onConfirm: (() -> Unit)? = null
    /**
     * Read once on first access; a missing argument or missing key gives an empty string.
     */
    private val titleText: String by lazy { arguments?.getString(TITLE) ?: "" }
    private val positiveText: String by lazy { arguments?.getString(POSITIVE_TEXT) ?: "" }
    private val negativeText: String by lazy { arguments?.getString(NEGATIVE_TEXT) ?: "" }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BottomSheetYesNoQuestionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    private fun setUpViews() {
        binding.run {
            titleBottomSheet.text = titleText
            positiveButton.text = positiveText
            underlinedButton.text = negativeText
            underlinedButton.listener = { dismiss() }
            positiveButton.setOnClickListener{
                // The callback runs before dismiss, while the sheet is still attached.
                onConfirm?.invoke()
                dismiss()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }


    companion object {
        fun create(
            onClick: () -> Unit,
            title: String,
            positiveText: String,
            negativeText: String
        ) = YesNoQuestionSheet().apply {
            // The texts go into the arguments Bundle so the fragment can read them back when it
            // sets up its views.
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(POSITIVE_TEXT, positiveText)
            args.putString(NEGATIVE_TEXT, negativeText)
            arguments = args
            this.onConfirm = onClick
        }

        fun show(
            onClick: () -> Unit,
            title: String,
            positiveText: String,
            negativeText: String
        ) {
            val sheet = create(onClick, title, positiveText, negativeText)
            // Throws if the current activity is not a BaseActivity.
            val activity = MainApplication.INSTANCE.getCurrentActivity() as BaseActivity
            // The fragment has not been added yet, so its tag is null and the sheet is shown
            // without a tag.
            sheet.show(activity.supportFragmentManager, sheet.tag)
        }


        /**
         * These bundle keys are shared by create and the lazy readers above.
         */
        private const val TITLE = "TITLE"
        private const val POSITIVE_TEXT = "POSITIVE_TEXT"
        private const val NEGATIVE_TEXT = "NEGATIVE_TEXT"

    }
}
