/*
 * Shows one interview's details by placing an InterviewFragment in the layout container, with the
 * interview id, title and optional sector read from the launching intent. Callers build that
 * intent with createIntent, whose extra keys are the same constants the lazy properties read back.
 * In onCreate the activity installs one custom shared-element transition for enter, exit, return
 * and reenter, plus text-size callbacks that move the title between a large and a normal size. The
 * transition animates bounds, transform and the title view together over 300 ms with accelerating
 * motion.
 */
package com.capgemini.oscar.screens.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.animation.AccelerateInterpolator
import app.analytics.InterviewAnalytics
import app.interview.detail.BaseInterviewActivity
import app.interview.detail.InterviewFragment
import app.ui.transition.ActivityElementTransition
import app.ui.transition.TextSizeTransitionCallback
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector
import javax.inject.Inject

/**
 * Activity that displays interview details. It hosts [InterviewFragment].
 *
 */
class InterviewActivity : BaseInterviewActivity() {

    @Inject
    lateinit var cxOAnalytics: InterviewAnalytics

    /**
     * Falls back to -1 when the extra is absent or the intent is null, so a missing id reaches the
     * fragment as -1 instead of failing here.
     */
    private val interviewId: Long by lazy { intent?.getLongExtra(INTERVIEW_ID, -1) ?: -1 }
    private val interviewTitle: String? by lazy { intent?.getStringExtra(INTERVIEW_TITLE) }
    private val sector: Sector? by lazy { intent?.getParcelableExtra<Sector>(SECTOR) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero for both animation resources turns off the default window animation, so the
        // shared-element transitions set below carry the change.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interview)

        cxOAnalytics.trackInterviewPage()

        val fragment = InterviewFragment.newInstance(interviewId, interviewTitle, sector)
        // Each of the four phases gets its own instance of the same set, so every direction
        // animates alike.
        window.sharedElementEnterTransition = SharedElementTransition(this)
        window.sharedElementExitTransition = SharedElementTransition(this)
        window.sharedElementReturnTransition = SharedElementTransition(this)
        window.sharedElementReenterTransition = SharedElementTransition(this)
        window.sharedElementsUseOverlay = true
        fragment.allowEnterTransitionOverlap = true
        fragment.allowReturnTransitionOverlap = true

        val largeSize = resources.getDimensionPixelSize(R.dimen.interview_primary_text_size_large).toFloat()
        val normalSize = resources.getDimensionPixelSize(R.dimen.interview_primary_text_size).toFloat()

        // The two sizes are swapped between the enter and exit callbacks, so leaving uses the
        // sizes in the opposite order to entering.
        setEnterSharedElementCallback(TextSizeTransitionCallback(largeSize, normalSize))
        setExitSharedElementCallback(TextSizeTransitionCallback(normalSize, largeSize))

        // The fragment built above is supplied under the tag "InterviewFragment" for the container
        // view.
        replaceOrCreateFragment(R.id.container, "InterviewFragment") { fragment }
    }

    override fun usesSharedElements(): Boolean = true

    override fun transitionAnimationRes(): Int = 0

    private class SharedElementTransition(activity: InterviewActivity) : TransitionSet() {
        init {
            // ORDERING_TOGETHER starts all child transitions at the same moment instead of one
            // after another.
            ordering = TransitionSet.ORDERING_TOGETHER
            // Animates the title view, matched both by id and by the interview title as transition name.
            val interviewTitleChangeTransition = ActivityElementTransition(activity).apply {
                addTarget(R.id.textView)
                addTarget(activity.interviewTitle)
            }

            // Each addTransition call returns the set itself, so the interpolator and the 300 ms
            // duration apply to the whole set.
            addTransition(ChangeBounds()).addTransition(ChangeTransform()).addTransition(interviewTitleChangeTransition).apply {

                interpolator = AccelerateInterpolator()
                duration = 300
            }
        }
    }

    override fun hasNavigationPanel(): Boolean {
        return true
    }

    companion object {
        /**
         * These keys are shared by createIntent and the lazy properties above, so a change on one
         * side alone breaks the hand-off of values.
         */
        private const val INTERVIEW_ID = "INTERVIEW_ID"
        private const val INTERVIEW_TITLE = "INTERVIEW_TITLE"
        private const val SECTOR = "SECTOR"

        /**
         * Create an intent to build [InterviewActivity].
         *
         * @param context        The context.
         * @param id             The interview ID.
         * @param interviewTitle The interview title.
         * @param sector         The sector, may be null.
         * @return An intent.
         */
        fun createIntent(context: Context, id: Long, interviewTitle: String, sector: Sector?): Intent =
            Intent(context, InterviewActivity::class.java)
                .putExtra(INTERVIEW_ID, id)
                .putExtra(INTERVIEW_TITLE, interviewTitle)
                .putExtra(SECTOR, sector)
    }
}
