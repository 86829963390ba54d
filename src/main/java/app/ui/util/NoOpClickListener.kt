package app.ui.util

import android.view.View

/**
 * Used only to ensure the underlying views of an overlay does not respond to touches.
 */
object NoOpClickListener : View.OnClickListener {
    /**
     * Any listener makes the view clickable, so taps stop here.
     */
    override fun onClick(v: View?) {
        // No-op
    }
}
