/*
 * Combines four transitions that animate a shared view's image matrix, bounds, transform and clip
 * bounds between screens.
 */
package app.offer.suboffer

import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionSet

class SharedElementTransition : TransitionSet() {
    init {
        // All four transitions start at once rather than one after another.
        ordering = ORDERING_TOGETHER
        addTransition(ChangeImageTransform())
            .addTransition(ChangeBounds())
            .addTransition(ChangeTransform())
            .addTransition(ChangeClipBounds())
    }
}
