/*
 * Hosts the win submission flow in a navigation host and picks its first screen from a boolean
 * intent extra. Callers build the intent with createIntent, which writes the same key that
 * isAllowed later reads. onCreate inflates the layout and then posts the graph setup to the host
 * view. That setup inflates the submit graph and starts it at step 2 when the flag is true,
 * otherwise at step 1.
 */
package com.capgemini.oscar.screens.wins.submit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.capgemini.oscar.R
import app.ui.binding.FragmentContainerBinding as ActivitySubmitWinBinding
import app.ui.wins.submit.inject.WinSubmitBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WinSubmitActivity : WinSubmitBaseActivity() {

    /**
     * Lazy, so the intent is read only when the graph is set up. A missing intent or extra yields
     * false, which selects the step 1 screen.
     */
    private val isAllowed: Boolean by lazy { intent?.getBooleanExtra(IS_ALLOWED, false) ?: false }

    private lateinit var binding: ActivitySubmitWinBinding

    //Disables animation when exiting activity
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.do_nothing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitWinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //delay setting navigation graph
        binding.navHostFragment.post {
            // Any failure in finding the controller or inflating the graph is only logged, so the
            // activity stays open without this graph set.
            try {
                val navHostFragment =
                    Navigation.findNavController(binding.navHostFragment)
                val inflater = navHostFragment.navInflater
                val graph = inflater.inflate(R.navigation.submit_win_nav_graph)
                // For example, createIntent(context, true) starts at
                // dashboardSubmitWinStep2Fragment, and false starts at
                // dashboardSubmitWinStep1Fragment.
                val id =
                    if (isAllowed) R.id.dashboardSubmitWinStep2Fragment else R.id.dashboardSubmitWinStep1Fragment
                graph.setStartDestination(id)
                // The start destination is changed before the graph is assigned, so the controller
                // opens the chosen step.
                Navigation.findNavController(binding.navHostFragment).graph = graph
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }

        }
    }

    override val allowsBack: Boolean
        get() = true

    companion object {
        private const val IS_ALLOWED = "IS_ALLOWED"

        /**
         * The extra is written under IS_ALLOWED, the same key that isAllowed reads.
         */
        fun createIntent(context: Context, isAllowed: Boolean): Intent {
            return Intent(context, WinSubmitActivity::class.java).putExtra(IS_ALLOWED, isAllowed)
        }
    }
}
