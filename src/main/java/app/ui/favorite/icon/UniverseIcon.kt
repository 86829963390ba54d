/*
 * Image view that shows a fixed cursor drawable tinted with its universe's colour, and enters by
 * fading in while rising. Changing universe or reversedColor reapplies the tint at once. stop()
 * resets the view to transparent and 200 px low, and animators brings opacity to 1 and the offset
 * to 0 together.
 */
package app.ui.favorite.icon

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.R
import app.ui.common.AnimationController
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware

open class UniverseIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr), UniverseAware, AnimationController, ReversibleColor {

    override var universe: Universe = Universe.CLIENTS
        set(value) {
            field = value
            updateColorFilter()
        }

    override var reversedColor: Boolean = false
        set(value) {
            field = value
            updateColorFilter()
        }

    init {
        super.setImageResource(R.drawable.ic_cursor_32_px)
        scaleType = ScaleType.FIT_CENTER

        // The icon starts transparent and offset, matching the start values of the animators.
        stop()
        // The initial property values do not go through their setters, so the first tint is
        // applied here.
        updateColorFilter()
    }

    override fun stop() {
        alpha = 0F
        translationY = 200F
    }

    override val animators: List<ValueAnimator> get() {
        return listOf(
            ObjectAnimator.ofFloat(this, ALPHA, 0F, 1F),
            ObjectAnimator.ofFloat(this, TRANSLATION_Y, 200F, 0F)
        )
    }

    fun updateColorFilter() {
        // Reversed uses the universe's light colour; otherwise the primary colour is used.
        if (reversedColor) {
            setColorFilter(universe.resolveLightColor(context))
        } else {
            setColorFilter(universe.resolvePrimaryColor(context))
        }
    }
}
