/*
 * Wraps a favorite icon in an inflated dialog layout. Init builds the icon once: a SlideInFavorite
 * or a plain AddToFavoriteFadeIn, depending on the slideAnimationActive attribute. It is sized
 * from XML or a 30dp by 16dp default and added to the binding's frame. Touches on the icon run the
 * onClickListener callback and close the tutorial dialog. The color properties, the favorite
 * state, stop() and animators all pass straight through to that icon, so it must exist before any
 * of them is used.
 */
package com.capgemini.oscar.ui.buttons.favorite

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.capgemini.oscar.R
import app.ui.binding.OnboardingDialogBinding
import app.ui.common.AnimationController
import app.ui.bindings.ViewUtils
import app.ui.favorite.animation.SlideInFavorite

@SuppressLint("ClickableViewAccessibility")
class AddToFavorite @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AnimationController {

    var onClickListener: (() -> Unit)? = null

    /**
     * Guards showTutorial and hideTutorial so that repeated calls do not show or hide the dialog
     * twice; only those two methods change it.
     */
    var tutorialIsShowing = false
        private set

    private lateinit var binding: OnboardingDialogBinding

    private lateinit var favorite: AddToFavoriteFadeIn

    var animatedFavorite = false

    /**
     * The initial value is written to the backing field without running the setter, so favorite is
     * not touched before init creates it.
     */
    var activatedColor = R.color.white
        set(value) {
            field = value
            favorite.activatedColor = value
        }

    var disableColor = R.color.white
        set(value) {
            field = value
            favorite.disableColor = value
        }

    init {
        binding = OnboardingDialogBinding.inflate(LayoutInflater.from(context), this, true)

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.AddToFavorite
        )
        animatedFavorite = styledAttributes.getBoolean(
            R.styleable.AddToFavorite_slideAnimationActive,
            animatedFavorite
        )
        val width = styledAttributes.getDimension(
            R.styleable.AddToFavorite_favoriteWidth,
            ViewUtils.dpToPx(30, context).toFloat()
        )
        val height = styledAttributes.getDimension(
            R.styleable.AddToFavorite_favoriteHeight,
            ViewUtils.dpToPx(16, context).toFloat()
        )

        createFavoriteView(animatedFavorite, height.toInt(), width.toInt())
        styledAttributes.recycle()

        clipChildren = false
        clipToPadding = false

        // Returning true on ACTION_DOWN consumes the gesture so that the matching ACTION_UP is
        // delivered here. The UP branch runs the callback and hides the tutorial; DOWN only fires
        // the view's own click handling.
        favorite.setOnTouchListener { view, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    view?.performClick()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    onClickListener?.invoke()
                    hideTutorial()

                    true
                }
                else -> false
            }
        }
    }

    fun showTutorial() {
        if (!tutorialIsShowing) {
            binding.dialog.showDialog()
            tutorialIsShowing = true
        }
    }

    fun hideTutorial() {
        if (tutorialIsShowing) {
            binding.dialog.hideDialog()
            tutorialIsShowing = false
        }
    }

    override fun stop() {
        favorite.stop()
    }

    fun setFavorite(isFavorite: Boolean) {
        updateFavorite(isFavorite)
    }

    fun updateFavorite(isFavorite: Boolean) {
        favorite.updateIcon(isFavorite)
    }

    private fun createFavoriteView(isAnimated: Boolean, height: Int, width: Int) {
        favorite = if (isAnimated) {
            SlideInFavorite(context)
        } else AddToFavoriteFadeIn(context)

        // Copies the current colors into the new icon, whose own setters then tint it.
        favorite.activatedColor = activatedColor
        favorite.disableColor = disableColor

        val params = LayoutParams(width, height)
        favorite.layoutParams = params

        binding.frame.addView(favorite)
    }

    override val animators: List<ValueAnimator>
        get() = favorite.animators
}
