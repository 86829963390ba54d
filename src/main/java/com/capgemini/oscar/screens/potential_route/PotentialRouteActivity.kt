/*
 * Hosts the potential-route screen: newIntent packs a route id and a title into the intent, and
 * onCreate reads them lazily and passes them to a PotentialRouteFragment placed in flContent.
 */
package com.capgemini.oscar.screens.potential_route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.potentialroute.HiltPotentialRouteActivity
import app.ui.potentialroute.PotentialRouteFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

class PotentialRouteActivity : HiltPotentialRouteActivity() {

    /**
     * Yields -1 when the intent is null or carries no route id extra, since getLongExtra returns
     * the given default for a missing key.
     */
    private val routeId by lazy { intent?.getLongExtra("POTENTIAL_ROUTE_ID", -1L) ?: -1L }
    /**
     * Null when the intent is null or no title extra was supplied.
     */
    private val landeVioTitle by lazy { intent?.getStringExtra("PATH_FORWARD_TITLE") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contents)

        replaceOrCreateFragment(R.id.flContent, "PotentialRouteFragment") {
            PotentialRouteFragment.newInstance(routeId = routeId, landeVioTitle = landeVioTitle)
        }
    }

    companion object {
        /**
         * These extra keys must match the ones read by routeId and landeVioTitle.
         */
        fun newIntent(context: Context, routeId: Long, landeVioTitle: String): Intent {
            return Intent(context, PotentialRouteActivity::class.java).apply {
                putExtra("POTENTIAL_ROUTE_ID", routeId)
                putExtra("PATH_FORWARD_TITLE", landeVioTitle)
            }
        }
    }
}
