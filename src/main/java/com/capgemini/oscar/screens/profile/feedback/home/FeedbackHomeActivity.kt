/*
 * Shows the list of feedback reasons. On creation it inflates the layout, wires the views,
 * subscribes to the view model's loading and state LiveData, then asks the view model to fetch.
 * Tapping a reason logs it to analytics and opens the detail screen through the base class's
 * result launcher. An OK result from that screen is handed back to this screen's caller, and this
 * screen then closes.
 */
package com.capgemini.oscar.screens.profile.feedback.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ProfileAnalytics
import app.feedback.home.di.FeedbackAdapter
import app.feedback.home.di.FeedbackClickListener
import app.feedback.home.di.FeedbackHomeBaseActivity
import app.ui.binding.CollapsingToolbarBinding as ActivityFeedbackHomeBinding
import app.ui.bindings.getColorCompat
import app.ui.util.addColorSpans
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailActivity
import javax.inject.Inject

class FeedbackHomeActivity :
    FeedbackHomeBaseActivity(),
    FeedbackClickListener {
    companion object {
        fun createIntent(context: Context) = Intent(context, FeedbackHomeActivity::class.java)
    }

    @Inject
    lateinit var profileAnalytics: ProfileAnalytics

    private lateinit var binding: ActivityFeedbackHomeBinding
    /**
     * The adapter is built when the activity is constructed, with this activity as its click
     * listener, so taps arrive in onFeedbackClick.
     */
    private val adapter = FeedbackAdapter(this)

    private val viewModel by viewModels<FeedbackHomeViewModel>()

    /**
     * Every close gets the fade-out exit animation, including the one in onActivityResultOk.
     */
    override fun finish() {
        overridePendingTransition(0, R.anim.fade_out)
        super.finish()
    }

    /**
     * The detail screen's OK result and its data are passed on unchanged before this screen
     * finishes.
     */
    override fun onActivityResultOk(data: Intent?) {
        super.onActivityResultOk(data)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here, before setupViews and the observers use it.
        binding = ActivityFeedbackHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()

        viewModel.fetchFeedback()
    }

    override fun onFeedbackClick(feedback: FeedbackHomeViewModel.Feedback) {
        profileAnalytics.trackFeedbackReason(feedback.reason)
        activityResultLauncher.launch(FeedbackDetailActivity.createIntent(this, feedback))
    }

    private fun setupViews() {
        binding.imageView.setOnClickListener {
            onBackPressed()
        }
        // Only occurrences of the keyword in the existing title text are recolored, and a null
        // title stays null.
        binding.titleView.let {
            it.text = it.text?.addColorSpans(
                color = getColorCompat(R.color.textPrimaryColor, this),
                keywords = *arrayOf("feedback")
            )
        }
        with(binding.recyclerView) {
            adapter = this@FeedbackHomeActivity.adapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(this) {
            binding.mainCoordinator.displayLoading(it)
        }

        // A state with null reasons leaves the adapter's current list as it is.
        viewModel.state.observe(this) { viewState ->
            viewState.reasons?.let { adapter.setFeedbacks(it) }
        }
    }
}
