/*
 * Shows a heart icon with a circular ripple behind it, both centered in the frame, and can pulse
 * the ripple to draw attention. The heart's drawable and tint follow the favorited state, which is
 * set directly through setFavorited or through isSubscribed, which stores the flag for update. A
 * pulse starts either directly or 1.5 s after scheduleFavoriteCheck, and each pulse or hide first
 * cancels the animators kept in runningAnimators before starting its own. Setting a click listener
 * also hides the ripple once it exists.
 */
package com.capgemini.oscar.ui.favorites.buttons

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import app.core.ui.UserManager
import app.ui.bindings.applyClickEffect
import app.ui.bindings.fadeIn
import app.favorite.inject.FavoriteButtonBase

import com.capgemini.oscar.R

import javax.inject.Inject

class RippleFavoriteButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FavoriteButtonBase(context, attrs, defStyleAttr) {

    @Inject
    lateinit var userManager: UserManager

    // May still be null when the super constructor already calls setOnClickListener
    private var rippleView: AppCompatImageView? = null
    /**
     * Built as a field initializer so it already exists when init assigns the colors, whose
     * setters tint it.
     */
    private val favoriteIcon = AppCompatImageView(context)
    /**
     * Holds the animators of the last pulse or hide so the next call can cancel them before
     * starting new ones.
     */
    private var runningAnimators: List<ValueAnimator> = emptyList()

    /**
     * Each assignment retints the icon at once, whatever the favorited state; setFavorited later
     * chooses between this and disabledColor.
     */
    var activatedColor: Int = ContextCompat.getColor(context, R.color.grey_scale_1)
        set(value) {
            field = value
            applyTint(value)
        }

    private var disabledColor: Int = ContextCompat.getColor(context, R.color.grey_scale_1)
        set(value) {
            field = value
            applyTint(value)
        }

    private var startHidden: Boolean = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RippleFavoriteButton)

        // Each attribute falls back to the current field value, so an unset attribute keeps
        // grey_scale_1.
        activatedColor = ta.getColor(R.styleable.RippleFavoriteButton_activatedColor, activatedColor)
        disabledColor = ta.getColor(R.styleable.RippleFavoriteButton_disabledColor, disabledColor)
        startHidden = ta.getBoolean(R.styleable.RippleFavoriteButton_startHidden, false)
        ta.recycle()

        val heightOfButton = context.resources.getDimensionPixelSize(R.dimen.favorite_ripple_button_height)
        val widthOfButton = context.resources.getDimensionPixelSize(R.dimen.favorite_ripple_button_width)
        val buttonsParams = FrameLayout.LayoutParams(
            widthOfButton,
            heightOfButton
        )
        buttonsParams.gravity = Gravity.CENTER
        favoriteIcon.layoutParams = buttonsParams

        addView(favoriteIcon)
        createRippleView()

        clipChildren = false
        clipToPadding = false

        // A hidden start skips setFavorited, so no drawable is set yet and the last tint applied
        // is disabledColor from the attribute read above.
        if (!startHidden) {
            setFavorited(false)
        } else {
            alpha = 0f;
            visibility = View.GONE
        }

        val viewSize = context.resources.getDimensionPixelSize(R.dimen.favorite_ripple_button_size)
        // Replaces this view's own layout params with a square of favorite_ripple_button_size.
        layoutParams = FrameLayout.LayoutParams(viewSize, viewSize)

        // Layout previews always show the unfavorited button fully visible, even when startHidden
        // is set.
        if (this.isInEditMode) {
            setFavorited(false)
            alpha = 1f;
            visibility = View.VISIBLE
        }
    }

    fun scheduleFavoriteCheck() {
        // userManager is lateinit, so it must be injected before the 1500 ms delay elapses or this
        // check throws.
        postDelayed({
            if (userManager.isLoggedUserEnabled()) {
                startPulse()
            }
        }, 1500)
    }

    fun setFavorited(isFavorite: Boolean) {
        if (isFavorite) {
            favoriteIcon.setImageResource(R.drawable.ic_heart_24dp)
            applyTint(activatedColor)
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_without_background_md)
            applyTint(disabledColor)
        }
    }

    private var subscribed = false

    /**
     * Stores the flag and redraws at once; update alone reapplies the stored flag.
     */
    fun isSubscribed(subscribed: Boolean) { this.subscribed = subscribed; update() }

    fun update() = setFavorited(subscribed)

    fun startPulse() {
        runningAnimators.forEach { it.cancel() }
        // Only the end value 0.3 is given, so alpha starts from the ripple's current alpha and
        // uses the default duration.
        val alpha = ObjectAnimator.ofFloat(rippleView, ALPHA, 0.3f)
        val scaleX = ObjectAnimator.ofFloat(rippleView, SCALE_X, 1f, 0.6f, 1f).apply {
            repeatMode = ValueAnimator.RESTART
            // A repeatCount of 3 gives four 1000 ms cycles, 4000 ms in all, but the hidePulse
            // posted for 3500 ms cancels them during the fourth cycle.
            repeatCount = 3
            duration = 1000
        }
        val scaleY = ObjectAnimator.ofFloat(rippleView, SCALE_Y, 1f, 0.6f, 1f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = 3
            duration = 1000
        }

        runningAnimators = listOf(alpha, scaleX, scaleY)
        runningAnimators.forEach { it.start() }

        postDelayed({ hidePulse() }, 3500)
    }

    fun createRippleView() {
        // Starts at alpha 0 and scale 0, so it stays invisible until startPulse animates it; it is
        // added after favoriteIcon, so it draws above the icon.
        rippleView = AppCompatImageView(context)
        val rippleSize = context.resources.getDimensionPixelSize(R.dimen.favorite_ripple_size)
        val rippleParams = FrameLayout.LayoutParams(rippleSize, rippleSize)
        rippleParams.gravity = Gravity.CENTER
        rippleView?.layoutParams = rippleParams

        rippleView?.setBackgroundResource(R.drawable.ic_large_oval)
        rippleView?.alpha = 0f
        rippleView?.scaleX = 0f
        rippleView?.scaleY = 0f

        addView(rippleView)
    }

    fun resetState() {
        fadeIn()
    }

    fun hidePulse() {
        // Collapses the ripple to alpha 0 and scale 0 from wherever the cancelled animators left
        // it.
        runningAnimators.forEach { it.cancel() }
        runningAnimators = listOf(
            ObjectAnimator.ofFloat(rippleView, ALPHA, 0f),
            ObjectAnimator.ofFloat(rippleView, SCALE_X, 0f),
            ObjectAnimator.ofFloat(rippleView, SCALE_Y, 0f)
        )
        runningAnimators.forEach { it.start() }
    }

    fun applyTint(color: Int) {
        // SRC_IN keeps only the drawable's shape, filled with the given color.
        favoriteIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        if (rippleView != null) {
            hidePulse()
        }
        applyClickEffect {
            super.setOnClickListener(l)
        }
    }
}
