/*
 * Favorite view that adds an upward slide to the animators inherited from AddToFavoriteFadeIn.
 * stop() parks the view 300 px below its resting place, and animators moves it from there back to
 * 0.
 */
package app.ui.favorite.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.capgemini.oscar.ui.buttons.favorite.AddToFavoriteFadeIn

open class SlideInFavorite @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AddToFavoriteFadeIn(context, attrs, defStyleAttr) {

    init {
        stop()
    }

    override fun stop() {
        super.stop()
        translationY = 300F
    }

    override val animators: List<ValueAnimator> get() {
        // Starts at 300F to match the offset that stop() sets.
        val slideIn = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 300F, 0F)

        return super.animators + listOf(slideIn)
    }
}
