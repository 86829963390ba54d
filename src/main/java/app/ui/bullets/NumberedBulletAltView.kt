/*
 * A numbered bullet: a circle with a number inside, beside content text, with the circle tinted
 * and the content colored in the universe's primary color. Init inflates the layout as a child,
 * pushes the default text and number, applies the colors, then calls stop. Stop hides the circle
 * and number below their resting place, and the list from animators slides and fades them back in.
 * Setting universe recolors through applyUniverseColors. The code matches NumberedBulletView
 * except for the layout it inflates.
 */
package app.ui.bullets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import com.capgemini.oscar.R

import app.ui.common.AnimationController
import app.ui.common.Universe
import app.ui.common.UniverseAware

class NumberedBulletAltView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), UniverseAware, AnimationController {
    private val bulletCircle by lazy { findViewById<View>(R.id.bulletCircle) }
    private val bulletTextView by lazy { findViewById<TextView>(R.id.bulletTextView) }
    private val contentTextView by lazy { findViewById<TextView>(R.id.contentTextView) }
    /**
     * Written as plain decimal text, so init's reassignment makes the default show as "0".
     */
    var number = 0
        set(value) {
            field = value
            bulletTextView?.text = value.toString()
        }
    var text = "default text"
        set(value) {
            field = value
            contentTextView?.text = value
        }
    override var universe = Universe.CULTURE
        set(value) {
            field = value
            applyUniverseColors()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_numbered_bullet_alternative, this, false).apply {
            addView(this)
        }

        // Reassigning runs the setters, so "default text" and "0" reach the inflated views.
        text = text
        number = number
        applyUniverseColors()
        stop()
    }

    override fun stop() {
        // Only the circle and number are hidden and shifted 200 px down; the content text stays
        // visible.
        bulletCircle?.alpha = 0f
        bulletTextView?.alpha = 0f
        bulletCircle?.translationY = 200f
        bulletTextView?.translationY = 200f
    }

    fun applyUniverseColors() {
        val background = bulletCircle?.background
        val color = universe.resolvePrimaryColor(context)
        // A background of any other type keeps its color.
        if (background is ShapeDrawable) {
            background.paint.color = color
        } else if (background is GradientDrawable) {
            background.setColor(color)
        } else if (background is ColorDrawable) {
            background.color = color
        }
        contentTextView?.setTextColor(universe.resolvePrimaryColor(context))
    }

    override val animators: List<ValueAnimator>
        get() {
            // The slides move from 200 px to rest over 0–300 ms. The fades start at 150 ms and
            // decelerate over 150 ms, so all four finish together at 300 ms.
            return mutableListOf<ValueAnimator>().apply {
                ObjectAnimator.ofFloat(bulletTextView, View.ALPHA, 0f, 1f).apply {
                    duration = 150
                    startDelay = 150
                    interpolator = DecelerateInterpolator()
                    add(this)
                }
                ObjectAnimator.ofFloat(bulletCircle, View.ALPHA, 0f, 1f).apply {
                    duration = 150
                    startDelay = 150
                    interpolator = DecelerateInterpolator()
                    add(this)
                }
                ObjectAnimator.ofFloat(bulletCircle, View.TRANSLATION_Y, 200f, 0f).apply {
                    duration = 300
                    add(this)
                }
                ObjectAnimator.ofFloat(bulletTextView, View.TRANSLATION_Y, 200f, 0f).apply {
                    duration = 300
                    add(this)
                }
            }
        }
}
