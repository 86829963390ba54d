/*
 * Shows one feedback item passed in through the fragment arguments, lets the user type a comment
 * and sends it through FeedbackDetailViewModel. The view model's loading state drives a loading
 * display. Any emission of its result state ends the host activity with RESULT_OK and the returned
 * text as an extra. Views are wired in onViewCreated, which relies on onCreateView having stored
 * the binding first.
 */
package app.profile.feedback.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import app.core.ui.DebounceTextWatcher
import app.ui.util.displayLoading
import app.ui.binding.AutoCompleteFormBinding as FragmentFeedbackDetailBinding
import com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailViewModel
import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel

class FeedbackDetailFragment : FeedbackDetailFragmentBase() {

    /**
     * Read once, on first access. requireArguments throws if the fragment has no arguments bundle,
     * and the value is null when nothing was stored under the key.
     */
    private val detail: FeedbackHomeViewModel.Feedback? by lazy { requireArguments().getSerializable("EXTRA_FEEDBACK") as FeedbackHomeViewModel.Feedback? }
    private val viewModel by viewModels<FeedbackDetailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored in the base class field so that the binding getter can cast it; every later
        // binding access depends on this running first.
        viewBinding = FragmentFeedbackDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews() {
        binding.icon.setOnClickListener { activity?.onBackPressed() }
        detail?.let {
            binding.newsTitleTextView.text = it.reason
            binding.subtitleTextView.text = it.explanation
        }

        binding.nextButton.setOnClickListener {
            // The id is passed as null when no feedback argument was read.
            viewModel.sendFeedback(detail?.id, binding.commentEditText.text.toString())
        }

        binding.commentEditText.addTextChangedListener(DebounceTextWatcher({ text ->
            binding.commentInputLayout.error = null
            // The send button keeps its space but is hidden while the comment is empty, and any
            // earlier field error is cleared on each change.
            binding.nextButton.isInvisible = text.isEmpty()
        }))
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            view?.displayLoading(it)
        }
        viewModel.state.observe(viewLifecycleOwner) {
            // The returned text goes under the same key that ExpertLimitationFragment reads in
            // onResultOk, then the activity closes.
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("EXTRA_FEEDBACK_POST_RETURN", it.feedbackReturn)
            })
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Observers use viewLifecycleOwner, which exists only once the view has been created, so
        // they cannot be registered earlier.
        observeViewModel()
    }

    companion object FeedbackDetailFactory {
        fun newInstance(feedback: FeedbackHomeViewModel.Feedback): FeedbackDetailFragment {
            return FeedbackDetailFragment().apply { arguments = Bundle().apply { putSerializable("EXTRA_FEEDBACK", feedback) } }
        }
    }

    /**
     * Casts the stored binding, so it works only after onCreateView has assigned it.
     */
    private val binding get() = viewBinding as FragmentFeedbackDetailBinding
}
