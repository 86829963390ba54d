package com.capgemini.oscar.screens.profile.feedback.credit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.CoordinatorBinding as ActivityFragmentBinding
import app.profile.injection.feedbackstory.FeedbackStoryCreditActivityBase
import app.profile.feedback.detail.FeedbackDetailFragment
import app.ui.util.displayLoading
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel

/**
 * Hosts the detail fragment for the first feedback entry instead of taking a feedback through the
 * intent, so createIntent needs no extras.
 */
class FeedbackStoryCreditActivity : FeedbackStoryCreditActivityBase() {

    companion object CreditActivityLauncher {
        fun createIntent(context: Context): Intent {
            return Intent(context, FeedbackStoryCreditActivity::class.java)
        }
    }

    private val viewModel: FeedbackHomeViewModel by viewModels()
    private lateinit var binding: ActivityFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.fetchFeedback(true)
        viewModel.state.observe(this, Observer { state ->
            with(state) {
                // Shows the first feedback entry once the list has been loaded
                reasons?.takeIf { it.isNotEmpty() }?.let {
                    // Empty reasons are skipped, because first() throws NoSuchElementException on
                    // an empty list. A null list leaves the container unchanged. The fixed tag
                    // lets later state emissions find the existing fragment.
                    this@FeedbackStoryCreditActivity.replaceOrCreateFragment(
                        R.id.feedBackFragmentContainer,
                        "FeedBackFragment"
                    ) { FeedbackDetailFragment.newInstance(it.first()) }
                }
            }
        })
        // The loading indicator is drawn over mainCoordinator, so the layout must provide that
        // view.
        viewModel.loadingState.observe(this, Observer { loadingState ->
            binding.mainCoordinator.displayLoading(loadingState)
        })
    }
}
