/*
 * Full-screen host for the perfect-match result: it hides navigation, inflates a container layout
 * and puts a PerfectMatchResultFragment into flContent under a fixed tag. Callers start it through
 * newIntent, which adds no extras, so the fragment gets no arguments from here.
 */
package com.capgemini.oscar.screens.perfect_match.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.perfectmatch.result.PerfectMatchResultFragment
import app.perfectmatch.result.ResultActivityBase
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

class PerfectMatchResultActivity : ResultActivityBase() {

    override val menuResId = -1

    override val isNavigationVisible: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contents)

        replaceOrCreateFragment(R.id.flContent, "PerfectMatchResultFragment") {
            PerfectMatchResultFragment.newInstance()
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PerfectMatchResultActivity::class.java)
        }
    }
}
