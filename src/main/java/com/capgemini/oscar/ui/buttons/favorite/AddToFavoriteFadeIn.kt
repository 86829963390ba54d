/*
 * Shows an outlined or filled favorite drawable, tinted with a color resource chosen by the
 * current state, and fades it in. The view starts at alpha 0, and animators supplies an alpha 0 to
 * 1 animator for a caller to run.
 */
package com.capgemini.oscar.ui.buttons.favorite

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.capgemini.oscar.R
import app.ui.common.AnimationController

open class AddToFavoriteFadeIn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
), AnimationController {

    /**
     * Tracks which drawable is displayed, so that a new activatedColor only retints the filled
     * icon.
     */
    private var showsFavorite = false

    var activatedColor = R.color.white
        set(value) {
            field = value
            if (showsFavorite) applyTint(value)
        }

    var disableColor = R.color.white
        set(value) {
            field = value
            applyTint(value)
        }

    init {
        updateIcon(false)
        scaleType = ScaleType.FIT_CENTER
        stop()
    }

    fun updateIcon(isFavorite: Boolean) {
        showsFavorite = isFavorite
        if (isFavorite) {
            setImageResource(R.drawable.favorite_full)
            applyTint(activatedColor)
        } else {
            setImageResource(R.drawable.favorite)
            applyTint(disableColor)
        }
    }

    fun setFavorite(isFavorite: Boolean) = updateIcon(isFavorite)

    fun applyTint(color: Int) {
        // color is a resource id, resolved here; SRC_IN keeps the drawable's shape and replaces
        // its color.
        setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
    }

    override fun stop() {
        this.alpha = 0f
    }

    /**
     * Each read builds a new animator, so a caller must keep and start the instance it got.
     */
    override val animators: List<ValueAnimator>
        get() {
            val animator = ObjectAnimator.ofFloat(
                this,
                View.ALPHA,
                0f,
                1f
            )

            return listOf(animator)
        }
}
