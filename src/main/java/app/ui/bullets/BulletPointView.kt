/*
 * Shows a bullet marker beside optional title and content labels, and tints the marker with the
 * universe's primary color. Init inflates the layout as a child, applies the colors, then calls
 * stop so the marker starts collapsed. Running the list from animators reveals the marker, and
 * stop resets it. Setting universe re-tints the marker and passes the universe to both labels.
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
import android.widget.FrameLayout

import com.capgemini.oscar.R
import com.capgemini.oscar.ui.labels.stories.Label

import app.ui.common.AnimationController
import app.ui.common.Universe
import app.ui.common.UniverseAware

class BulletPointView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), UniverseAware, AnimationController {
    private val bulletPoint by lazy { findViewById<View>(R.id.bulletPoint) }
    private val bulletTitle by lazy { findViewById<Label>(R.id.bulletTitle) }
    private val bulletContent by lazy { findViewById<Label>(R.id.bulletContent) }
    /**
     * A null value leaves the label's text and visibility as they were; non-null text is shown and
     * the label is made visible.
     */
    var title: String? = null
        set(value) {
            field = value
            value?.let {
                bulletTitle.text = value
                bulletTitle.visibility = View.VISIBLE
            }
        }
    var content: String? = null
        set(value) {
            field = value
            value?.let {
                bulletContent.text = value
                bulletContent.visibility = View.VISIBLE
            }
        }
    /**
     * The initializer does not run the setter, so init calls applyUniverseColors itself.
     */
    override var universe = Universe.CULTURE
        set(value) {
            field = value
            applyUniverseColors()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bullet_point, this, false).apply {
            addView(this)
        }

        title = title
        content = content
        applyUniverseColors()
        stop()
    }

    override fun stop() {
        // A top pivot makes scale 0 collapse the marker onto its top edge, so the reveal grows it
        // downward.
        bulletPoint.scaleY = 0f
        bulletPoint.pivotY = 0f
    }

    fun applyUniverseColors() {
        val background = bulletPoint.background
        val color = universe.resolvePrimaryColor(context)
        // Known drawable types are recolored in place, which keeps their shape; any other
        // background is replaced by a flat color.
        if (background is ShapeDrawable) {
            background.paint.color = color
        } else if (background is GradientDrawable) {
            background.setColor(color)
        } else if (background is ColorDrawable) {
            background.color = color
        } else {
            bulletPoint.setBackgroundColor(color)
        }
        listOf(bulletTitle, bulletContent).forEach {
            it.universe = universe
        }
    }

    override val animators: List<ValueAnimator>
        get() {
            // Builds a new animator on each read: after a 300 ms delay, the marker scales from 0
            // to 1 over 300 ms.
            return mutableListOf<ValueAnimator>().apply {
                ObjectAnimator.ofFloat(bulletPoint, View.SCALE_Y, 0f, 1f).apply {
                    duration = 300
                    startDelay = 300
                    add(this)
                }
            }
        }
}
