/*
 * Bottom sheet showing one imperative: newInstance packs the id, number and title into the
 * arguments, which the fragment reads lazily once attached. When the view is created, it fills the
 * header from those arguments, tracks the page view, subscribes to the view model's state and
 * loading LiveData, and then asks the view model to load the imperative by id. Each loaded state
 * replaces the title and passes its HTML content to the scroll view.
 */
package app.imperative.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.IndustryAnalytics
import app.ui.util.displayLoading
import app.ui.binding.CoordinatorScrollBinding as BottomSheetImperativesBinding
import com.capgemini.oscar.screens.imperative.ImperativeViewModel
import javax.inject.Inject

/**
 * A bottom sheet that shows the details of an imperative.
 */
class ImperativeFragment : InjectableImperativeFragment(false, true) {

    companion object {

        /**
         * Argument keys; newInstance writes them and the lazy properties read them, so both must
         * use the same constants.
         */
        private const val IMPERATIVE_ID_KEY = "IMPERATIVE_ID_KEY"
        private const val IMPERATIVE_TITLE_KEY = "IMPERATIVE_TITLE_KEY"
        private const val IMPERATIVE_NUMBER_KEY = "IMPERATIVE_NUMBER_KEY"

        /**
         * Creates a new [ImperativeFragment] which shows the details for the imperative with the given [id].
         */
        fun newInstance(id: Long, number: Int, title: String): ImperativeFragment {
            return ImperativeFragment().apply {
                val args = Bundle().apply {
                    putLong(IMPERATIVE_ID_KEY, id)
                    putInt(IMPERATIVE_NUMBER_KEY, number)
                    putString(IMPERATIVE_TITLE_KEY, title)
                }
                arguments = args
            }
        }
    }

    @Inject
    lateinit var industriesAnalytics: IndustryAnalytics

    /**
     * Read on first use; requireArguments throws if no arguments were set.
     */
    private val imperativeId: Long by lazy { requireArguments().getLong(IMPERATIVE_ID_KEY) }

    /**
     * Falls back to an empty title when the key holds null.
     */
    private val titleText: String by lazy { requireArguments().getString(IMPERATIVE_TITLE_KEY) ?: "" }

    private val number: Int by lazy { requireArguments().getInt(IMPERATIVE_NUMBER_KEY) }

    private val viewModel by viewModels<ImperativeViewModel>()

    /**
     * Creates the view for this [ImperativeFragment].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BottomSheetImperativesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val binding get() = viewBinding as BottomSheetImperativesBinding

    /**
     * Inside with(binding), a bare titleText resolves to the binding's view, so the fragment's
     * title string needs the this@ImperativeFragment qualifier.
     */
    private fun setupViews() = with(binding) {
        titleText.setOnClickListener {
            dismiss()
        }
        countView.counter = this@ImperativeFragment.number
        titleTextView.text = this@ImperativeFragment.titleText
    }

    /**
     * Called when the view for this [ImperativeFragment] has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        industriesAnalytics.trackImperativePage()
        setupViews()
        // Observers are bound to the view lifecycle and registered before the load request below.
        viewModel.state.observe(viewLifecycleOwner) { showImperative(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { view.displayLoading(it) }
        viewModel.getImperative(imperativeId)
    }

    /**
     * Shows the given [imperative] in this [ImperativeFragment].
     */
    private fun showImperative(imperative: ImperativeViewModel.ImperativeViewState) = with(binding) {
        titleTextView.text = imperative.title
        scrollView.inStory = false
        // Null content leaves the scroll view's current page untouched.
        imperative.content?.let { scrollView.loadData(it, "text/html", "UTF-8") }
    }
}
