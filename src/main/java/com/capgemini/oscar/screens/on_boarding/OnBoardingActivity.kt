/*
 * Runs the onboarding flow: a navigation host shows each step, and one agree button moves from
 * step to step. Steps report their animation frame range, button label and progress through
 * onBoundsChanged, which updates the Lottie header, the button and the progress view. When the
 * current step has no forward action, the view model finishes onboarding, and its resultOk signal
 * opens the main screen with any deep link given at creation. observeViewModel must run after the
 * binding is inflated, because its observers use binding views.
 */
package com.capgemini.oscar.screens.on_boarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.navigation.findNavController
import app.analytics.ProfileAnalytics
import app.ui.binding.CollapsingAppBarBinding as ActivityOnboardingBinding
import app.screens.main.BaseMainActivity
import app.onboarding.sectors.BoundsListener
import app.onboarding.sectors.OnBoardingHiltActivity
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import javax.inject.Inject

class OnBoardingActivity : OnBoardingHiltActivity(), BoundsListener {

    @Inject
    lateinit var profileAnalytics: ProfileAnalytics

    private lateinit var binding: ActivityOnboardingBinding

    private val viewModel: OnBoardingViewModel by viewModels()

    companion object {
        // Stores the link under the same DEEP_LINK key that openMainScreen reads back, and a null
        // link is passed on as null.
        fun createIntent(context: Context, sharedLink: String?): Intent {
            val intent = Intent(context, OnBoardingActivity::class.java)
            intent.putExtra("DEEP_LINK", sharedLink)
            return intent
        }
    }

    private fun observeViewModel() {

        viewModel.loadingState.observe(this) { state ->
            binding.mainCoordinator.displayLoading(state)
        }

        viewModel.resultOk.observe(this) { result ->
            if (result) openMainScreen()
        }
    }

    /**
     * Plays frames frameStart to frameEnd once and then pauses, so the header holds the last frame
     * of the step's range.
     */
    private fun animateLottie(frameStart: Int, frameEnd: Int) {
        with(binding.lottieAnimation) {
            repeatCount = 0
            binding.lottieAnimation.setMinAndMaxFrame(frameStart, frameEnd)
            binding.lottieAnimation.playAnimation()
            binding.lottieAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    binding.lottieAnimation.pauseAnimation()
                }
            })
        }
    }

    private fun openMainScreen() {
        val linkSent = this.intent.getStringExtra("DEEP_LINK")
        startActivity(BaseMainActivity.createIntent(this, sessionService.userType, linkSent))
        overridePendingTransition(R.anim.enter_animation, R.anim.exit_delay_animation)
        finish()
    }

    private fun goToNextStep() {

        val navController = (binding.navHostFragment).findNavController()

        // Looks up the termsConditionsFragment action on the current destination; a null result
        // marks the last step and leads to finalisation.
        val nextScreenId =
            navController.currentDestination?.getAction(com.capgemini.oscar.R.id.termsConditionsFragment)?.destinationId

        nextScreenId?.let {

            val buttonName = getString(com.capgemini.oscar.R.string.on_boarding_error_button)

            val actionButtonName = binding.agreeButton.text.toString()

            // When the button shows the error label, the current step is opened again
            if (actionButtonName == buttonName) {
                val currentScreenId = navController.currentDestination?.id ?: 0
                return@let navController.navigate(currentScreenId)
            } else {
                return@let navController.navigate(nextScreenId)
            }
        } ?: run {
            viewModel.onBoardingFinalisation()
        }

        // Runs on every press, so the app bar opens again after each step change.
        binding.appBar.setExpanded(true)
    }

    override fun onBoundsChanged(
        frameStart: Int,
        frameEnd: Int,
        @StringRes buttonText: Int,
        progress: Int,
    ) {
        animateLottie(frameStart, frameEnd)
        binding.agreeButton.setText(buttonText)
        // Posting defers the progress update to the view's message queue instead of applying it
        // inside the callback.
        binding.progressView.post { binding.progressView.setProgression(progress) }
    }

    override fun onBackPressed() {
        // Back closes onboarding outright instead of popping the navigation stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeViewModel()

        binding.agreeButton.setOnClickListener {
            goToNextStep()
        }
    }

    override fun onResume() {
        super.onResume()
        profileAnalytics.trackOnboardingScreenPage()
    }
}
