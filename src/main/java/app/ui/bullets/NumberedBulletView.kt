/*
 * Shows a numbered circle beside content text and colors both from the universe's primary color:
 * the circle's background and the content's text color. Init inflates the layout into this view,
 * writes the default text and number, colors the views, and then calls stop so the circle and
 * number start hidden and lowered. A caller runs the animators list to bring them up and in, and
 * can call stop to reset them. Assigning universe re-runs the coloring.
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

class NumberedBulletView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), UniverseAware, AnimationController {
    private val bulletCircle by lazy { findViewById<View>(R.id.bulletCircle) }
    private val bulletTextView by lazy { findViewById<TextView>(R.id.bulletTextView) }
    private val contentTextView by lazy { findViewById<TextView>(R.id.contentTextView) }
    /**
     * The setter shows the number as its decimal string, for example 12 shows "12".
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
        LayoutInflater.from(context).inflate(R.layout.layout_numbered_bullet, this, false).apply {
            addView(this)
        }

        // These defaults are non-null, so running the setters here puts "default text" and "0"
        // into the views.
        text = text
        number = number
        applyUniverseColors()
        stop()
    }

    override fun stop() {
        // Alpha 0 and a 200 px downward offset match the start values of the animators, so a
        // reveal begins without a jump.
        bulletCircle?.alpha = 0f
        bulletTextView?.alpha = 0f
        bulletCircle?.translationY = 200f
        bulletTextView?.translationY = 200f
    }

    fun applyUniverseColors() {
        val background = bulletCircle?.background
        val color = universe.resolvePrimaryColor(context)
        // Recolors the existing drawable in place; any other background type keeps its color.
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
            // A fresh list on each read: the translations run 300 ms from the start, and the fades
            // wait 150 ms and then run 150 ms with deceleration, so every animator ends at 300 ms.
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
