/*
 * Configures a window's activity transitions in one call: overlap turned off, a combined
 * shared-element transition, an enter set and a fading exit set, all with one duration. A null
 * window is ignored.
 */
package app.transition

import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.Window
import android.view.animation.AccelerateInterpolator

class WindowTransitions {

    companion object {

        /**
         * In milliseconds, the unit TransitionSet.setDuration takes; applied to each of the three
         * sets.
         */
        private const val TRANSITION_DURATION = 280L

        fun applyTransitions(window: Window?) {
            window?.apply {

                // OVERLAP
                setSharedElementsUseOverlay(false)
                // With overlap off, entering content waits for the exit transition to finish
                // before it starts.
                setAllowEnterTransitionOverlap(false)
                setAllowReturnTransitionOverlap(false)

                // SHARED ELEMENT
                setSharedElementEnterTransition(
                    TransitionSet().apply {
                        // All four changes run at once, so image matrix, transform, clip and
                        // bounds animate as one motion.
                        ordering = TransitionSet.ORDERING_TOGETHER
                        addTransition(ChangeImageTransform())
                        addTransition(ChangeTransform())
                        addTransition(ChangeClipBounds())
                        addTransition(ChangeBounds())

                        interpolator = AccelerateInterpolator()
                        duration = TRANSITION_DURATION
                    }
                )

                // ENTER TRANSITION (Next Screen)
                setEnterTransition(
                    TransitionSet().apply {
                        ordering = TransitionSet.ORDERING_TOGETHER
                        duration = TRANSITION_DURATION
                    }
                )

                // EXIT TRANSITION (Current Screen)
                setExitTransition(
                    TransitionSet().apply {
                        ordering = TransitionSet.ORDERING_TOGETHER
                        // Outgoing views fade out over the shared duration.
                        addTransition(Fade())
                        duration = TRANSITION_DURATION
                    }
                )
            }
        }
    }
}
