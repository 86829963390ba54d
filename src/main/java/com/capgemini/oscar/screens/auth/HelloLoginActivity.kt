/*
 * Runs the login landing screen: it plays a Lottie intro and offers SSO and guest sign-in. The SSO
 * button starts AuthActivity through the base class's result launcher, or the data-protection
 * screen first if consent is missing. Either way it forwards the deep link received in the
 * "DEEP_LINK" extra. Guest sign-in goes through AuthGuestViewModel, and any state it emits opens
 * the main screen and closes this one. SSO results come back through onActivityResultData and
 * onActivityResultOk, which show an error or finish the screen.
 */
package com.capgemini.oscar.screens.auth

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.observe
import com.airbnb.lottie.LottieDrawable
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.auth.guest.AuthGuestViewModel
import com.capgemini.oscar.screens.auth.sso.AuthActivity
import com.capgemini.oscar.screens.rgpd.DataProtectionActivity
import app.core.ui.ErrorSnackBar.ErrorMessage
import app.core.ui.UserManager
import app.analytics.ProfileAnalytics
import app.ui.binding.AnimationToastBinding as ActivityHelloLoginBinding
import app.auth.login.HelloLoginActivityBase
import app.screens.main.BaseMainActivity
import app.ui.util.displayLoading
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelloLoginActivity : HelloLoginActivityBase() {

    @Inject
    lateinit var profileAnalytics: ProfileAnalytics

    private val viewModel: AuthGuestViewModel by viewModels()

    lateinit var binding: ActivityHelloLoginBinding

    /**
     * The deep link is read from the intent once, on first use, and is null when the extra is
     * absent.
     */
    private val deepLink: String? by lazy {
        intent.getStringExtra("DEEP_LINK")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelloLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupLottieAnimation()

        // The launching intent is kept when the activity is recreated, so this message is shown
        // again after a configuration change.
        intent.getStringExtra("MESSAGE_KEY")?.let { messages ->
            displayMessage(messages)
        }

        observeViewModel()

        // The SSO click is tracked before the consent check. The consent screen is started with
        // startActivity rather than the launcher, so its result never reaches onActivityResultData
        // or onActivityResultOk.
        binding.linearLayout.setOnClickListener {
            profileAnalytics.trackSsoLoginClick()
            if (sessionService.isRgpdAccepted) {
                activityResultLauncher.launch(AuthActivity.createIntent(this, deepLink))
            } else {
                startActivity(
                    DataProtectionActivity.createIntent(
                        this,
                        UserManager.UserType.SSO,
                        deepLink
                    )
                )
            }
            // The slide transition applies to both branches.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Unlike the SSO path, the guest click is tracked only once consent is given. The consent
        // screen for guests gets no deep link.
        binding.titleText.setOnClickListener {
            if (sessionService.isRgpdGuestAccepted) {
                profileAnalytics.trackPublicLoginClick()
                viewModel.connect()
            } else {
                startActivity(
                    DataProtectionActivity.createIntent(
                        this,
                        UserManager.UserType.GUEST
                    )
                )
            }
        }
    }

    private fun setupLottieAnimation() {
        val animationView = binding.lottieAnimation

        binding.lottieAnimation.setAnimation("authentication.json")
        // A repeat count of 0 plays the intro once, so the end listener fires a single time.
        binding.lottieAnimation.repeatCount = 0
        // Once the intro has played, loop frames 292 to 360 indefinitely
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            // The animation jumps to frame 292 before the range is limited, so playback resumes at
            // the start of the loop. With an infinite repeat count the animation never ends again,
            // so this setup runs only once.
            override fun onAnimationEnd(animation: Animator) {
                animationView.pauseAnimation()
                animationView.frame = 292
                animationView.setMinAndMaxFrame(292, 360)
                animationView.repeatCount = LottieDrawable.INFINITE
                animationView.resumeAnimation()
            }
        })

        animationView.playAnimation()
    }

    private fun observeViewModel() {
        // Whatever value is emitted triggers navigation. The user type is read from sessionService
        // at the moment of emission.
        viewModel.state.observe(this) {
            startActivity(
                BaseMainActivity.createIntent(
                    this@HelloLoginActivity,
                    sessionService.userType
                )
            )
            finish()
        }
        viewModel.loadingState.observe(this) { isLoading ->
            binding.mainCoordinator.displayLoading(isLoading)
        }
    }

    override fun onActivityResultData(data: Intent?) {
        super.onActivityResultData(data)

        // Nothing is shown when the result has no data or no "ERROR" extra.
        val error = data?.getStringExtra("ERROR")

        if (error != null) {
            messageHandler.postError(ErrorMessage(error))
        }
    }

    /**
     * A successful SSO result closes this screen; further navigation is left to the base class.
     */
    override fun onActivityResultOk(data: Intent?) {
        super.onActivityResultOk(data)
        finish()
    }

    companion object {
        /**
         * This uses the same "DEEP_LINK" key that the deepLink property reads, so a null link
         * simply stays null.
         */
        fun createIntent(context: Context, deepLink: String?): Intent {
            return Intent(context, HelloLoginActivity::class.java).apply {
                putExtra("DEEP_LINK", deepLink)
            }
        }
    }
}
