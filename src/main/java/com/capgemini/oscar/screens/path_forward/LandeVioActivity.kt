/*
 * Shows the detail screen for one forward item. It reads the id, title and image from the
 * launching intent and builds LandeVioFragment from them. Before adding that fragment to the
 * activity_content container, it sets up the window's shared element transitions. Those
 * transitions move the title's bounds and transform together and change its text size between the
 * two dimensions. createIntent writes the same private extra keys that the lazy properties read.
 */
package com.capgemini.oscar.screens.path_forward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Transition
import android.transition.TransitionSet
import android.view.animation.AccelerateInterpolator
import app.landevio.HiltLandeVioActivity
import app.landevio.LandeVioFragment
import app.ui.transition.ActivityElementTransition as ActivityTransition
import app.ui.transition.TextSizeTransitionCallback
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

/**
 * Item détail activité, qui contient [LandeVioFragment]
 */
class LandeVioActivity : HiltLandeVioActivity() {
    /**
     * Lazy, so the intent is read on first use inside onCreate. A missing intent or missing extra
     * yields -1.
     */
    private val forwardId by lazy { intent?.getLongExtra(FORWARD_ID, -1) ?: -1 }
    /**
     * May be null. Besides feeding the fragment, it is also used as a transition name target in
     * TitleTransitionSet.
     */
    private val forwardTitle by lazy { intent?.getStringExtra(FORWARD_TITLE) }
    private val forwardImage by lazy { intent?.getStringExtra(FORWARD_IMAGE) }

    override val statusBarColor: Int get() = 0
    override fun isTransparentStatusBar(): Boolean = true
    override fun hasBackNavigation(): Boolean = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate to switch off the default window animation, so only the
        // shared element transitions are seen.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_activity)

        val fragment = LandeVioFragment.newInstance(forwardId, forwardTitle, forwardImage)
        // Each of the four transition slots gets its own TitleTransitionSet instance rather than
        // one shared object.
        window.sharedElementEnterTransition = TitleTransitionSet(this)
        window.sharedElementExitTransition = TitleTransitionSet(this)
        window.sharedElementReturnTransition = TitleTransitionSet(this)
        window.sharedElementReenterTransition = TitleTransitionSet(this)
        window.setSharedElementsUseOverlay(true)
        fragment.allowEnterTransitionOverlap = true
        fragment.allowReturnTransitionOverlap = true
        val startTextSize = resources.getDimension(R.dimen.title_activity_biggest)
        val endTextSize = resources.getDimension(R.dimen.title_activity_big)
        // The enter callback gets the biggest and then the big size. The exit callback gets the
        // same pair swapped.
        setEnterSharedElementCallback(TextSizeTransitionCallback(startTextSize, endTextSize))
        setExitSharedElementCallback(TextSizeTransitionCallback(endTextSize, startTextSize))

        // The lambda returns the fragment built above, which already carries the overlap flags.
        replaceOrCreateFragment(R.id.activity_content, "LandeVioFragment") {
            fragment
        }
    }

    /**
     * Shared element transition that animates bounds, transform and the title together.
     */
    private class TitleTransitionSet(activity: LandeVioActivity) : TransitionSet() {
        init {
            // ORDERING_TOGETHER starts the bounds, transform and title transitions at the same
            // time instead of one after another.
            ordering = TransitionSet.ORDERING_TOGETHER
            val titleTransition: Transition = ActivityTransition(activity).apply {
                addTarget(R.id.constraint_title)
                // Also matches views whose transition name equals the forward title, alongside the
                // constraint_title id.
                addTarget(activity.forwardTitle)
            }
            // addTransition returns this set, so apply sets the interpolator and the 300 ms
            // duration on the whole set. TransitionSet passes the duration on to its children.
            addTransition(ChangeBounds()).addTransition(ChangeTransform()).addTransition(titleTransition).apply {
                interpolator = AccelerateInterpolator()
                duration = 300
            }
        }
    }

    companion object {
        private const val FORWARD_ID = "PATH_FORWARD_ID"
        private const val FORWARD_TITLE = "PATH_FORWARD_TITLE"
        private const val FORWARD_IMAGE = "PATH_FORWARD_IMAGE"

        /**
         * imageUrl may be null. The title must be non-null here, although the activity reads it
         * back as nullable.
         */
        fun createIntent(context: Context, id: Long, title: String, imageUrl: String?) = Intent(context, LandeVioActivity::class.java).putExtra(FORWARD_ID, id).putExtra(FORWARD_TITLE, title).putExtra(FORWARD_IMAGE, imageUrl)
    }
}
