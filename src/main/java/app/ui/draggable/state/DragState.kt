/*
 * Mutable holder for two drag flags and two optional views.
 */
package app.ui.draggable.state

import android.view.View

class DragState {

    var isActive: Boolean = false
    var isEnabled = false
    var fab: View? = null
    var deleteFab: View? = null
}
