/*
 * Hosts the sector chooser in profile mode and reports RESULT_OK to its caller once the hosted
 * fragment signals a bounds change. onCreate inflates the collapsing-toolbar binding, sets it as
 * content and puts ChoseSectorFragment under the tag SectorFragment in the container. The toolbar
 * image and the system back key share one guard, so the activity can only close while the confirm
 * button is hidden.
 */
package com.capgemini.oscar.screens.profile.sectors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.capgemini.oscar.R
import app.ui.binding.CollapsingToolbarBinding2 as ActivitySectorBinding
import com.capgemini.oscar.screens.on_boarding.industries.ChoseSectorFragment
import app.onboarding.sectors.BoundsListener
import app.onboarding.sector.DisplayType
import app.sector.di.SectorBaseActivity
import app.ui.util.replaceOrCreateFragment

class SectorActivity : SectorBaseActivity(), BoundsListener {

    companion object Launcher {

        fun createIntent(context: Context) =
            Intent(context, SectorActivity::class.java)

    }

    private lateinit var binding: ActivitySectorBinding

    override fun finish() {
        super.finish()
        // Exit animation slides this screen up; the entering screen gets no animation (0).
        overridePendingTransition(0, R.anim.anim_slide_out_up)
    }

    override fun onBoundsChanged(lottieStart: Int, lottieEnd: Int, buttonRes: Int, progressState: Int) {
        // All four arguments are ignored; any bounds change marks the result OK, so a caller sees
        // RESULT_OK only if the fragment reported at least once.
        setResult(Activity.RESULT_OK)
    }

    override fun onBackPressed() {
        // If confirm_button is absent, or present but not GONE, back is swallowed and the activity
        // stays open.
        findViewById<View?>(R.id.confirm_button)?.let {
            if (it.visibility == View.GONE) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        replaceOrCreateFragment(R.id.container, "SectorFragment") {
            ChoseSectorFragment.newInstance(DisplayType.PROFILE)
        }
        // Routes the image tap through the same back guard instead of calling finish directly.
        binding.imageView.setOnClickListener { onBackPressed() }
    }
}
