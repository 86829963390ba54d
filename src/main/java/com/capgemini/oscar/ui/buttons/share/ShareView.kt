/*
 * Builds a share icon inside the same onboarding dialog layout used for favorites. It sets that
 * dialog's text to the shareable label with reversedColor off, and forwards icon clicks to
 * onClickListener. The tutorial follows the same guarded show and hide pair, but unlike the
 * favorite button, a click here does not hide it. stop() and animators delegate to the icon.
 */
package com.capgemini.oscar.ui.buttons.share

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.capgemini.oscar.R
import app.ui.binding.OnboardingDialogBinding
import app.ui.common.AnimationController
import app.ui.favorite.icon.UniverseIcon

class ShareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AnimationController {

    private lateinit var binding: OnboardingDialogBinding

    private val shareButton: UniverseIcon

    var onClickListener: (() -> Unit)? = null

    /**
     * True between showTutorial and hideTutorial; it keeps each from calling the dialog twice in a
     * row.
     */
    var tutorialIsShowing = false
        private set

    init {
        binding = OnboardingDialogBinding.inflate(LayoutInflater.from(context), this, true)

        shareButton = UniverseIcon(context)

        clipChildren = false
        clipToPadding = false

        binding.dialog.reversedColor = false
        binding.dialog.text = context.getString(R.string.on_boarding_sharable_label)

        shareButton.setOnClickListener {
            onClickListener?.invoke()
        }

        binding.frame.addView(shareButton)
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
        shareButton.stop()
    }

    override val animators: List<ValueAnimator>
        get() = shareButton.animators
}
