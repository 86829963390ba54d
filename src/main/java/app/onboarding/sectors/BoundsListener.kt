/*
 * Callback that receives new left, top, right and bottom bound values.
 */
package app.onboarding.sectors

interface BoundsListener {
    fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int)
}
