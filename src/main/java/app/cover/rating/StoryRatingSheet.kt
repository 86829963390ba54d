/*
 * Lets the user pick a star rating, tick reasons and type a comment, then sends them through
 * StoryRatingViewModel. onViewCreated wires the listeners, subscribes to the view model's LiveData
 * and then calls loadRatings. Each StarsRating that arrives fills the question and reason cells
 * and reveals the content group. A star tap is forwarded to selectRating, and the send button
 * passes the checked reason positions and the comment to sendRating. The sent result dismisses the
 * sheet. The reason cell list, the enabled flag and titleHidden are shared between the click
 * handlers and the observers.
 */
package app.cover.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import app.podcast.ui.BaseBottomSheetDialog.DismissListener
import app.ui.binding.SearchReviewBinding as BottomSheetStoryRatingBinding
import app.ui.bindings.animateInvisible
import app.ui.bindings.animateVisible
import app.ui.bindings.hideKeyboard
import app.ui.util.displayLoading
import app.ui.util.hideNavigationBar
import com.capgemini.oscar.api.models.offers.OfferType
import com.capgemini.oscar.screens.cover.bottom_sheet.rating.StoryRatingViewModel
import com.capgemini.oscar.ui.labels.stories.SelectableTextView

/**
 * Bottom sheet in which the user rates a story with stars,
 * picks reasons and leaves a comment before sending the rating.
 */
class StoryRatingSheet : RatingSheetBase(false, true) {

    /**
     * Casts the base class's viewBinding, so it is valid only once onCreateView has set it.
     */
    private var binding: BottomSheetStoryRatingBinding
        set(value) {
            viewBinding = value
        }
        get() = viewBinding as BottomSheetStoryRatingBinding

    private val viewModel by viewModels<StoryRatingViewModel>()
    private var offerType: OfferType = OfferType.OFFER
    private var storyId = 0L
    /**
     * Mirrors the latest loadingLiveData value and gates star selection.
     */
    private var enabled: Boolean = false
    /**
     * Set once the title fade has run, so later star taps skip the animation.
     */
    private var titleHidden: Boolean = false
    private lateinit var reasonCells: List<SelectableTextView>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetStoryRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.run {
            this.hideNavigationBar()
        }

        bindListeners()
        observeViewModel()

        // Called after the observers are registered, so the loaded rating reaches renderViewState.
        this.viewModel.loadRatings()
    }

    private fun bindListeners() {
        with(binding) {
            commentEditText.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Returning true consumes the Done action after hiding the keyboard; other
                    // actions fall through to default handling.
                    commentEditText.hideKeyboard()
                    true
                } else {
                    false
                }
            }
            // hack
            commentEditText.onFocusChangeListener =
                View.OnFocusChangeListener { _, _ ->
                    if (binding.commentEditText.text.isEmpty()) {
                        // An empty field gets a single space whenever focus changes, in either
                        // direction.
                        binding.commentEditText.setText(" ")
                    }
                }
            // hack
            commentEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Strips a leading space once the edit point is past index 1. Starting from "
                    // ", typing a at 1 leaves " a", and typing b at 2 gives " ab", which is
                    // trimmed to "ab" with the cursor moved to the end. The trim also drops
                    // trailing spaces. The setText call fires this callback again with start 0, so
                    // the check does not run twice.
                    if (!s.isNullOrEmpty() && s[0] == ' ' && start > 1) {
                        binding.commentEditText.setText(s.trim())
                        binding.commentEditText.setSelection(binding.commentEditText.text.length)
                    }
                }
            })
        }
        val animation = LayoutTransition()
        // Layout changes animate inside main only, without animating its parent views.
        animation.setAnimateParentHierarchy(false)
        binding.main.layoutTransition = animation
        TransitionManager.beginDelayedTransition(binding.main)
        // animation ends

        binding.starButtons.callbackStarClick = { i ->
            if (!titleHidden) {
                // The first star tap fades the title over 500 ms and removes it from the layout.
                // The tapped rating is passed on only when the fade ends.
                binding.bottomSheetTitle.animate()
                    .setDuration(500)
                    .alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.bottomSheetTitle.visibility = View.GONE
                            titleHidden = true
                            onStarSelected(i)
                        }
                    })
            } else {
                onStarSelected(i)
            }
        }
        binding.sendButton.setOnClickListener { submitRating() }
        binding.counterText.setOnClickListener { dismiss() }

        // review feedback
        reasonCells = listOf(
            binding.choice1,
            binding.choice2,
            binding.choice3,
            binding.choice4,
            binding.choice5
        )
        // Each tap toggles a reason and re-evaluates whether the send button shows.
        reasonCells.forEach { reason ->
            reason.setOnClickListener {
                reason.checked = reason.checked.not()
                updateSendButtonState()
            }
        }

        // story rating
        binding.contentGroup.visibility = View.GONE
    }

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(this.viewLifecycleOwner, Observer {
            this.view?.run {
                this.displayLoading(loading = it)
            }
        })
        viewModel.ratingLiveData.observe(this.viewLifecycleOwner, Observer {
            this.renderViewState(it)
        })
        viewModel.ratingSentLiveData.observe(this.viewLifecycleOwner, Observer {
            // The sheet closes for either result, but the listener hears onDismissed only when the
            // value is true.
            this.dismiss()
            if (it) {
                listener?.onDismissed()
            }
        })
        viewModel.loadingLiveData.observe(this.viewLifecycleOwner, Observer {
            this.enabled = it
        })
    }

    private fun onStarSelected(selectedRating: Int) {
        if (enabled) {
            viewModel.selectRating(selectedRating)
        }
    }

    private fun submitRating() {
        // Reasons are sent as cell positions, not ArgumentViewState ids. For example, with choice2
        // and choice4 checked the list is [1, 3].
        val reasons = getSelectedReasonIds()
        viewModel.sendRating(offerType, storyId, reasons, binding.commentEditText.text.toString())
    }

    private fun getSelectedReasonIds(): List<Int> {
        val selected = mutableListOf<Int>()
        reasonCells.forEachIndexed { index, reason ->
            if (reason.checked) {
                selected.add(index)
            }
        }
        return selected
    }

    /**
     * Shows the send button while at least one reason is checked.
     */
    private fun updateSendButtonState() {
        var enabled = false
        reasonCells.forEach { reason ->
            if (reason.checked) {
                enabled = true
                return@forEach
            }
        }
        if (enabled) {
            binding.sendButton.animateVisible()
        } else {
            binding.sendButton.animateInvisible()
        }
    }

    private fun clearReasonSelection() {
        reasonCells.forEach { reason ->
            reason.checked = false
        }
    }

    private fun renderViewState(viewState: StarsRating) {
        with(viewState) {
            binding.contentGroup.visibility = View.VISIBLE
            binding.bottomSheetQuestion.text = title
            // Expects at most five arguments, one per reason cell; cells past the end of the list
            // keep their previous text.
            arguments.forEachIndexed { index, value ->
                reasonCells[index].titleText = value.argument
            }
            // choice5 shows only when exactly five arguments arrive, so a list of four hides it.
            binding.choice5.visibility = if (arguments.size == 5) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Each new state starts with no reason checked and the send button hidden.
            clearReasonSelection()
            binding.sendButton.animateInvisible()
        }
    }

    companion object {

        fun newInstance(
            communicator: DismissListener,
            offerType: OfferType,
            storyId: Long
        ): StoryRatingSheet {
            // Values are stored on fields of the new instance, not in fragment arguments.
            return StoryRatingSheet().also {
                it.listener = communicator
                it.storyId = storyId
                it.offerType = offerType
            }
        }
    }
}
