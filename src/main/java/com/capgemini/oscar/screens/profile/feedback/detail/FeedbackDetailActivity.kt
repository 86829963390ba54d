/*
 * Shows one feedback entry on its own screen. createIntent stores a Feedback under the
 * EXTRA_FEEDBACK key, and onCreate reads it back through the lazy property and hosts it in a
 * FeedbackDetailFragment tagged "FeedBackFragment". Closing the screen plays a slide animation.
 */
package com.capgemini.oscar.screens.profile.feedback.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.profile.feedback.detail.FeedbackDetailActivityBase
import app.profile.feedback.detail.FeedbackDetailFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel

class FeedbackDetailActivity : FeedbackDetailActivityBase() {

    companion object DetailActivityLauncher {
        fun createIntent(
            context: Context,
            feedback: FeedbackHomeViewModel.Feedback
        ): Intent {
            val intent = Intent(context, FeedbackDetailActivity::class.java)
            intent.putExtra("EXTRA_FEEDBACK", feedback)
            return intent
        }
    }

    /**
     * The intent is read only on first access, which happens in onCreate. If the activity was not
     * started through createIntent, the extra is absent and the non-null cast throws.
     */
    private val feedback: FeedbackHomeViewModel.Feedback by lazy {
        intent?.getSerializableExtra("EXTRA_FEEDBACK") as FeedbackHomeViewModel.Feedback
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish() so that it sets the exit transition. The 0 means the
        // screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.slide_down_to_up)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_feedback_detail)
        replaceOrCreateFragment(
            R.id.feedBackFragmentContainer,
            "FeedBackFragment"
        ) { FeedbackDetailFragment.newInstance(feedback) }
    }
}
