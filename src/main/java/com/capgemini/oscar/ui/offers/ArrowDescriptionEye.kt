/*
 * Hosts an inflated layout holding a text view and an AnimationView, and plays the animation once
 * from its start before looping frames 48 to 144. The child views are found lazily by id, so the
 * getters only work after init has added the layout. The content property writes each assigned
 * value into the text view.
 */
package com.capgemini.oscar.ui.offers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.capgemini.oscar.R
import com.capgemini.oscar.ui.video.AnimationView

class ArrowDescriptionEye @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentTextLazy = lazy { findViewById<AppCompatTextView>(R.id.content) }
    private val animationLazy = lazy { findViewById<AnimationView>(R.id.animation) }

    private val animationView: AnimationView
        get() = animationLazy.value

    private val contentTextView: AppCompatTextView
        get() = contentTextLazy.value

    /**
     * Only the setter writes to the text view, so the initial string resource value sits in the
     * field and is not displayed until content is assigned.
     */
    var content: String? = context.getString(R.string.arrow_lets_tell_more)
        set(value) {
            field = value
            contentTextView.text = value
        }

    init {
        // With attachToRoot false the view is added explicitly, and this must happen before
        // animationView is read below, or findViewById finds nothing.
        this.addView(LayoutInflater.from(context).inflate(R.layout.offer_arrow_eye, this, false))
        with(animationView) {
            repeatCount = 0
            playFromStart()

            // After the intro finishes, loop over frames 48..144
            addAnimatorListener(object : AnimatorListenerAdapter() {
                // Cancelling first stops the finished run before the frame, repeat count and
                // bounds change, so playFromStart begins the infinite loop at frame 48.
                override fun onAnimationEnd(animation: Animator) {
                    animationView.cancelAnimation()
                    animationView.frame = 48
                    animationView.repeatCount = -1
                    animationView.setMinAndMaxFrame(48, 144)
                    animationView.playFromStart()
                }
            })
        }
    }
}
