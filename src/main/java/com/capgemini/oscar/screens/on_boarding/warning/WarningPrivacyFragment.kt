/*
 * Shows the privacy warning onboarding page from its own layout. The host activity is stored as a
 * BoundsListener when attached. Once the view exists, the page reports fixed values and the agree
 * action label to it.
 */
package com.capgemini.oscar.screens.on_boarding.warning

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding.sectors.BoundsListener
import app.onboarding.warning.HiltWarningPrivacyFragment
import com.capgemini.oscar.R

/**
 * A simple [Fragment] subclass.
 */
class WarningPrivacyFragment : HiltWarningPrivacyFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
            R.layout.fragment_first_on_boarding, container, false)

    /**
     * Null when the host activity does not implement BoundsListener, so every call on it is
     * guarded.
     */
    var listener: BoundsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? BoundsListener)?.let {
            listener = it
        }
    }

    /**
     * Drops the host reference together with the view it was reporting for.
     */
    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is reported when the host did not implement BoundsListener.
        listener?.onBoundsChanged(0, 140, R.string.on_boarding_action_agree, 30)
    }
}
