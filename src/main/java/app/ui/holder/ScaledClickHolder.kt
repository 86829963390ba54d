/*
 * A tap on a bound item passes its element and transition views to the listener, through a scale
 * animation unless scale is 1.
 */
package app.ui.holder

import android.view.View

import app.navigation.Navigation
import app.ui.bindings.scaleClick

abstract class ScaledClickHolder(view: View, private val clickListener: (Any, Navigation.TransitionViews) -> Unit) : BaseItemHolder(view) {

    init {
        itemView.setOnClickListener { notifyClick() }
    }

    /**
     * Read at click time, so subclass overrides take effect despite init running first.
     */
    protected open val scale = 0.95f

    protected fun notifyClick() {
        item?.let {
            if (scale == 1f) {
                clickListener(it.element, transitionViews())
            } else itemView.scaleClick(scale) { clickListener(it.element, transitionViews()) }
        }
    }
}
