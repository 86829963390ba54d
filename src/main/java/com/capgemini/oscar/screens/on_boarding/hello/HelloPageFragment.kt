/*
 * Greets the signed-in user on an onboarding page. When attached to a host that implements
 * BoundsListener, it reports fixed bounds and a "next" action label. It inflates a
 * RelativeTextBinding as its view. Once the view exists, it builds a greeting from the user's
 * first name, colours that name in red and records the page view in analytics.
 */
package com.capgemini.oscar.screens.on_boarding.hello

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ui.UserManager
import app.analytics.NewsAnalytics
import app.ui.binding.RelativeTextBinding
import app.ui.util.addColorSpans
import app.onboarding.sectors.BoundsListener
import app.ui.onboarding.hello.HelloPageHiltFragment
import app.ui.bindings.getColorCompat
import com.capgemini.oscar.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelloPageFragment : HelloPageHiltFragment() {
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var newsAnalytics: NewsAnalytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BoundsListener) {
            // Only a host implementing BoundsListener receives these values; any other context
            // gets no call.
            context.onBoundsChanged(289, 385, R.string.on_boarding_action_next, 100)
        }
    }

    /**
     * Casts the base class's viewBinding, so it is only valid after onCreateView has stored the
     * inflated binding.
     */
    private val binding get() = viewBinding as RelativeTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = RelativeTextBinding.inflate(inflater, container, false)
        viewBinding = fragmentBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no user or no first name this yields an empty string, so the greeting still
        // formats.
        val userName = userManager.user?.firstName.orEmpty()
        val titleText = getString(R.string.on_boarding_hello_view_text, userName)
        with(binding.titleText) {
            // The formatted greeting, the red colour resolved through this fragment's context and
            // the user's name all go to addColorSpans.
            text = titleText.addColorSpans(getColorCompat(R.color.red, this@HelloPageFragment.context), userName)
        }
        // Runs on every onViewCreated, so a recreated view records the page again.
        newsAnalytics.trackHelloScreenPage()
    }
}
