/*
 * Lets the user update their chosen sectors: onCreate places ChoseSectorFragment in UPDATE mode,
 * loops a Lottie animation and wires a text button that opens the main screen with the session
 * user type and the intent's deep link, then finishes. As a BoundsListener, the fragment's
 * callbacks only change that button's label, and the animation bounds they pass are ignored.
 */
package com.capgemini.oscar.screens.sector_update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.AnimatedToolbarBinding as ActivitySectorUpdateBinding
import app.screens.main.BaseMainActivity
import app.onboarding.sectors.BoundsListener
import app.onboarding.sector.DisplayType
import app.ralrolin.RalroLinActivityBase
import app.ui.util.replaceOrCreateFragment
import com.airbnb.lottie.LottieDrawable
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.on_boarding.industries.ChoseSectorFragment

class RalroLinActivity : RalroLinActivityBase(), BoundsListener {

    private val deepLink by lazy { intent.getStringExtra("DEEP_LINK") }

    /**
     * Assigned in onCreate; onBoundsChanged writes through it, so that callback must not arrive
     * before onCreate has inflated the layout.
     */
    private lateinit var binding: ActivitySectorUpdateBinding

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing transition slides this screen down instead of
        // using the default one.
        overridePendingTransition(0, R.anim.slide_bottom)
    }

    override fun onBoundsChanged(lottieStart: Int, lottieEnd: Int, buttonRes: Int, progressState: Int) {
        binding.textView.setText(buttonRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySectorUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        replaceOrCreateFragment(
            R.id.container,
            fragmentTag = "SectorFragment",
        ) {
            ChoseSectorFragment.newInstance(DisplayType.UPDATE)
        }
        binding.textView.setOnClickListener {
            startActivity(BaseMainActivity.createIntent(this@RalroLinActivity, sessionService.userType, deepLink))
            finish()
        }
        // Loops frames 154 to 280 endlessly rather than playing the whole animation once.
        binding.lottieAnimation.setRepeatCount(LottieDrawable.INFINITE)
        binding.lottieAnimation.setMinAndMaxFrame(154, 280)
        binding.lottieAnimation.playAnimation()
    }

    companion object {
        fun createIntent(
            context: Context,
            deepLink: String?,
        ): Intent =
            Intent(context, RalroLinActivity::class.java)
                .putExtra("DEEP_LINK", deepLink)
    }
}
