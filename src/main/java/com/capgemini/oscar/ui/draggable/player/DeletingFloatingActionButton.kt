/*
 * A delete target that starts out hidden 400 pixels below its slot and grows when a dragged item
 * comes near it. isOverlapping compares the centres of the two rectangles against a 120 dp radius.
 * activate and deactivate start spring scale animations on the card, and the triggered flag makes
 * repeated calls do nothing. dismiss springs the content up to the card's top margin, and the view
 * never consumes touches.
 */
package com.capgemini.oscar.ui.draggable.player

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import app.ui.binding.CardFrameBinding as UiFabDeleteBinding
import app.ui.bindings.createSpring
import app.ui.bindings.dpToPx
import kotlin.math.abs
import kotlin.math.sqrt
import kotlin.math.pow

class DeletingFloatingActionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Guards activate and deactivate so each spring pair starts only on a real change of state.
     */
    private var triggered = false
    private val binding = UiFabDeleteBinding.inflate(LayoutInflater.from(context), this, true)
    var rect: Rect = Rect()

    init {
        this.visibility = View.INVISIBLE
        // The content is offset with zero duration before the view is made visible, so it first
        // appears already moved down.
        binding.imageContent.animate().translationY(400f).withEndAction {
            visibility = View.VISIBLE
        }.setDuration(0)
    }

    fun hide() {
        binding.imageContent.animate().translationY(400f).setDuration(300)
    }

    /**
     * Built once at construction and restarted on each activate or deactivate.
     */
    private val scaleXUp = createSpring(binding.cardView, DynamicAnimation.SCALE_X, 1.6f, 1500f, 0.5f)
    private val scaleYUp = createSpring(binding.cardView, DynamicAnimation.SCALE_Y, 1.6f, 1500f, 0.5f)
    private val scaleXDown = createSpring(binding.cardView, DynamicAnimation.SCALE_X, 1.0f, 1500f, 0.5f)
    private val scaleYDown = createSpring(binding.cardView, DynamicAnimation.SCALE_Y, 1.0f, 1500f, 0.5f)
    /**
     * The target Y is the card's top margin, or 0 if the card has no margin params, read once at
     * construction.
     */
    private val translateY = createSpring(binding.imageContent, DynamicAnimation.Y, ((binding.cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + 0f, 1500f, 0.5f)

    val isTriggered: Boolean get() = triggered

    fun isOverlapping(pelletView: Rect): Boolean {
        // This overwrites the shared rect with the global visible bounds on each call.
        getGlobalVisibleRect(rect)

        val xCenterDelete = (rect.right - rect.left) / 2 + rect.left
        // top minus bottom is negative, so adding bottom gives the centre. For example, top 100
        // and bottom 300 give -100 + 300 = 200.
        val yCenterDelete = (rect.top - rect.bottom) / 2 + rect.bottom

        val xCenterPellet = (pelletView.right - pelletView.left) / 2f + pelletView.left
        val yCenterPellet = (pelletView.top - pelletView.bottom) / 2f + pelletView.bottom

        val distance = sqrt(
                abs(xCenterDelete - xCenterPellet).toDouble().pow(2.toDouble()).toFloat() +
                        abs(yCenterDelete - yCenterPellet).toDouble().pow(2.toDouble()).toFloat()
        )
        // True when the centres are at most 120 dp apart.
        return distance <= 120.dpToPx(context)
    }

    fun dismiss() {
        translateY.start()
    }

    fun activate() {
        if(!triggered) {
            scaleXUp.start()
            scaleYUp.start()
            triggered = true
        }
    }

    fun deactivate() {
        if(triggered) {
            scaleXDown.start()
            scaleYDown.start()
            triggered = false
        }
    }

    /**
     * Sets the flag without animating, so the next activate or deactivate may skip or run its
     * springs.
     */
    fun setTriggered(value: Boolean) {
        triggered = value
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // delete button will not intercept events
        return false
    }
}
