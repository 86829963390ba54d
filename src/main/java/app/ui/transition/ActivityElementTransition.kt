/*
 * Stores each TextView's pixel text size under TEXT_SIZE when start and end values are captured,
 * then animates the size between the two. Views that are not TextViews get no entry, so
 * createAnimator returns null for them. It also returns null when both sizes are equal.
 */
package app.ui.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.transition.Transition
import android.transition.TransitionValues
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/**
 * Animates the text size of shared text views between the activities, in pixels.
 */
class ActivityElementTransition(context: Context) : Transition(context, null) {

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        (transitionValues.view as? TextView)?.let { transitionValues.values[TEXT_SIZE] = it.textSize }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        val start = startValues?.values?.get(TEXT_SIZE) as? Float ?: return null
        val end = endValues?.values?.get(TEXT_SIZE) as? Float ?: return null
        // The cast holds because only TextViews ever get a TEXT_SIZE entry.
        val view = endValues.view as TextView
        if (start == end) return null
        return ValueAnimator.ofFloat(start, end).apply {
            // textSize is in pixels, hence COMPLEX_UNIT_PX. Going from 42 to 60, the view is set
            // to 42, then to values in between, ending at 60.
            addUpdateListener { view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float) }
        }
    }

    companion object {
        private const val TEXT_SIZE = "app:ActivityElementTransition:textSize"
    }
}
