/*
 * Stacks an image, tinted for the current universe, behind a full-size RefreshLayout. Setting
 * `universe` or `reversedColor` throws away the image and builds a new one with a random size.
 * ImagePositionListener then places the new image on its first pre-draw. `digDeepPosition` is only
 * passed on to the refresh layout.
 */
package app.ui.universe

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.bindings.dpToPx
import app.ui.bindings.randomValue
import app.ui.bindings.tintView
import app.web.view.refresh.RefreshLayout

class UniverseView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), UniverseAware, ReversibleColor {

    var digDeepPosition: Int? = null
        set(value) {
            field = value
            pullToRefreshLayout.digDeepPosition = value
        }

    /**
     * No image exists until this property or `reversedColor` is assigned, because only their
     * setters call `rebuildImage`.
     */
    override var universe = Universe.CULTURE
        set(value) {
            field = value
            rebuildImage()
        }

    override var reversedColor = false
        set(value) {
            field = value
            rebuildImage()
        }

    val pullToRefreshLayout =
            RefreshLayout(context)

    var image: UniverseImageView? = null

    class UniverseImageView @JvmOverloads constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : AppCompatImageView(context, attrs, defStyleAttr), UniverseAware, ReversibleColor {
        override var universe = Universe.CULTURE
            set(value) {
                field = value
                // The drawable comes from the universe; the tint is applied separately through
                // `reversedColor`.
                setImageResource(value.drawableRes)
            }
        override var reversedColor = false
            set(value) {
                field = value
                applyTint()
            }

        fun applyTint() {
            // A reversed color uses the universe's border color; otherwise it uses its accent
            // color.
            val color = if (reversedColor) universe.resolveBorderColor(context) else universe.resolveAccentColor(context)
            tintView(color)
        }
    }

    init {
        addView(pullToRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun rebuildImage() {
        image?.let { removeView(it) }
        image = UniverseImageView(context).apply {
            // Universe is set before reversedColor so that `applyTint` works with the new
            // universe; assigning reversedColor runs its setter even when the value is false.
            universe = this@UniverseView.universe
            reversedColor = this@UniverseView.reversedColor
        }
        image!!.viewTreeObserver.addOnPreDrawListener(ImagePositionListener(image!!, this))
        val size = sizes.randomValue().dpToPx(context)
        // Index 0 puts the image under the refresh layout that was added in init.
        addView(image, 0, RelativeLayout.LayoutParams(size, size))
    }

    companion object {
        private val sizes = listOf(275f, 300f, 325f, 350f, 375f)
        /**
         * Fractions of the parent width and height; for example, 0.5 on a view 1000 px wide
         * centres the image at x 500.
         */
        val xFractions = listOf(0.0f, 0.5f, 1.0f)
        val yFractions = listOf(0.25f, 0.5f, 0.65f)
    }

}
