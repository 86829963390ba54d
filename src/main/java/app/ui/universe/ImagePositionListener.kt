/*
 * Places a UniverseView image at a random anchor once its size is known, just before it is drawn.
 * It picks one x fraction and one y fraction from UniverseView's lists, then unregisters itself.
 */
package app.ui.universe

import android.view.ViewTreeObserver

import app.ui.bindings.randomValue
import app.ui.universe.UniverseView.UniverseImageView

class ImagePositionListener(
        private val image: UniverseImageView,
        private val view: UniverseView) : ViewTreeObserver.OnPreDrawListener {

    // Centres the image on a randomly chosen anchor point once, before its first draw.
    override fun onPreDraw(): Boolean {
        val x = UniverseView.xFractions.randomValue() * view.getWidth()
        val y = UniverseView.yFractions.randomValue() * view.getHeight()
        image.setTranslationX(x - image.getWidth() / 2.0f)
        image.setTranslationY(y - image.getHeight() / 2.0f)
        image.getViewTreeObserver()
                .removeOnPreDrawListener(this)
        // Returning false cancels this draw pass, so the frame is drawn again with the new
        // translation.
        return false
    }
}
