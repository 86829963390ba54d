/*
 * Callbacks for snack visibility, touch-lock changes and index updates.
 */
package app.ixvenia.ui

interface DigDeepListener {
    fun onSnackDismissed()
    fun onSnackShown()
    fun onTouchLockChanged(locked: Boolean)
    fun onIndexChanged(index: Int?)
}
