/*
 * Pop-up label with an icon that grows out from near its right edge, wobbles sideways while it is
 * visible, and shrinks away on its own. showDialog waits 500 ms and scales the view in. When the
 * scale-in starts, it schedules hideDialog 8.5 s later, and once the scale-in finishes it starts
 * an endless wobble. hideDialog cancels the wobble and scales the view out to GONE. Changes to
 * universe and reversedColor both go through updateColors, which needs binding, so binding is
 * inflated in the constructor before the first updateColors call.
 */
package com.capgemini.oscar.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.capgemini.oscar.R
import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.bindings.dp
import app.ui.binding.LogoLabelBinding as OnboardingFavoritesBinding

class OnboardingDialog :
    FrameLayout,
    UniverseAware,
    ReversibleColor {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = OnboardingFavoritesBinding.inflate(LayoutInflater.from(context), this, true)
        updateColors()
    }

    /**
     * The field initializer does not run the setter. The constructor's own updateColors call
     * applies the starting colours.
     */
    override var universe: Universe = Universe.CLIENTS
        set(value) {
            field = value
            updateColors()
        }

    override var reversedColor: Boolean = true
        set(value) {
            field = value
            updateColors()
        }

    var text: String = context.getString(R.string.onboarding_favorites_label)
        set(value) {
            field = value
            binding.labelTextView.text = value
        }

    private lateinit var binding: OnboardingFavoritesBinding

    /**
     * Holds only the wobble animation so that hideDialog can stop it. The scale animations use the
     * view's ViewPropertyAnimator instead.
     */
    private var animator: ValueAnimator? = null

    fun hideDialog() {
        animator?.cancel()
        animator = null
        // The ViewPropertyAnimator starts on its own without start(). GONE is set only if this
        // animation reaches its end.
        animate()
            .scaleX(0f)
            .setDuration(300)
            .withEndAction {
                visibility = View.GONE
            }
    }

    fun showDialog() {

        postDelayed(
            {
                binding.container.visibility = View.VISIBLE
                val displayMetrics = context.resources.displayMetrics
                // Measures with the screen size so that measuredWidth is known before the pivot is
                // set. A pivot at 85% of that width makes the scale grow from near the right side.
                measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
                pivotX = measuredWidth * 0.85f
                scaleX = 0.2f

                animate()
                    .scaleX(1f)
                    .setDuration(300)
                    .withEndAction {
                        // Over 1400 ms the view moves from 0 to 20 dp, back to 0, to -20 dp and
                        // back to 0 at constant speed. It restarts forever until hideDialog
                        // cancels it.
                        animator = ValueAnimator.ofFloat(
                            0.dp(context).toFloat(),
                            20f.dp(context).toFloat(),
                            0.dp(context).toFloat(),
                            -20f.dp(context).toFloat(),
                            0.dp(context).toFloat()
                        ).apply {
                            addUpdateListener {
                                translationX = it.animatedValue as Float
                            }
                            duration = 1400
                            interpolator = LinearInterpolator()
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART

                            start()
                        }
                    }
                    .withStartAction {
                        binding.container.visibility = View.VISIBLE
                        postDelayed(
                            {
                                hideDialog()
                            },
                            8500L
                        )
                    }
                    .start()
            },
            500L
        )
    }

    private fun updateColors() {
        listOf<UniverseAware>(binding.labelTextView, binding.imageView).onEach {
            it.universe = universe
        }
        binding.labelTextView.reversedColor = reversedColor

        val context = context

        // When reversed, the icon takes the light colour on a primary-tinted container. Otherwise
        // the icon takes the primary colour on the background colour.
        if (reversedColor) {
            binding.imageView.setColorFilter(
                universe.resolveLightColor(context),
                PorterDuff.Mode.SRC_IN
            )

            binding.container.backgroundTintList = ColorStateList.valueOf(
                universe.resolvePrimaryColor(context)
            )
        } else {
            binding.imageView.setColorFilter(
                universe.resolvePrimaryColor(context),
                PorterDuff.Mode.SRC_IN
            )
            binding.container.backgroundTintList = ColorStateList.valueOf(
                universe.resolveBackgroundColor(context)
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Hiding on detach cancels the endless wobble animator.
        hideDialog()
        super.onDetachedFromWindow()
    }
}
