/*
 * Inflates its layout into the inherited viewBinding, then, once the view exists, logs a
 * WinsAnalytics event, colours "Win" in the existing title text gold and makes both the image and
 * the title text navigate back.
 */
package com.capgemini.oscar.screens.wins.submit.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.capgemini.oscar.R
import app.analytics.WinsAnalytics
import app.ui.binding.VideoItemBinding as FragmentWinSubmitLockedBinding
import app.ui.bindings.getColorCompat
import app.ui.util.addColorSpans
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.hilt.submit.lock.LockFragmentComponentBase

@AndroidEntryPoint
class WinSubmitLockFragment : LockFragmentComponentBase() {

    @Inject lateinit var winsAnalytics: WinsAnalytics

    /**
     * Casts viewBinding on every access, so it is only meaningful after onCreateView has assigned
     * it.
     */
    private val binding: FragmentWinSubmitLockedBinding
        get() = viewBinding as FragmentWinSubmitLockedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentWinSubmitLockedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view recreated from the back stack logs the event
        // again.
        winsAnalytics.trackSubmitWinPageKo()
        setupClickListeners()
    }



    private fun setupClickListeners() {
        with(binding.titleTextView) {
            text = text.addColorSpans(
                color = getColorCompat(R.color.goldColor, this@WinSubmitLockFragment.context),
                "Win"
            )
        }
        // The image and titleText both hand the tap to the activity's back handling; nothing
        // happens while the fragment has no activity.
        binding.imageView.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.titleText.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
