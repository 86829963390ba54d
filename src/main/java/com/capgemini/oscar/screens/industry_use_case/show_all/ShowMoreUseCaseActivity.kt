/*
 * Hosts the show-more use-case fragment for a single route. Callers start it with createIntent,
 * which stores the route title and id as intent extras. The activity reads those extras back
 * lazily and hands them to the fragment when it is created. The extra keys must stay identical in
 * createIntent and in the two readers.
 */
package com.capgemini.oscar.screens.industry_use_case.show_all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.industry.usecase.showmore.BaseShowMoreUseCasesActivity
import app.industry.usecase.showmore.ShowMoreUseCaseFragment as ShowMoreUseCasesFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

class ShowMoreUseCaseActivity : BaseShowMoreUseCasesActivity() {

    //region BuildIntent
    companion object {
        fun createIntent(context: Context, potentialRouteTitle: String?, potentialRouteId: Long): Intent {
            return Intent(context, ShowMoreUseCaseActivity::class.java)
                .putExtra("POTENTIAL_ROUTE_TITLE", potentialRouteTitle)
                .putExtra("POTENTIAL_ROUTE_ID", potentialRouteId)
        }
    }
    //endregion BuildIntent

    //region LazyIntentExtras
    private val routeTitleLazy: Lazy<String?> = lazy {
        // The safe call yields null when there is no intent or no title extra.
        intent?.getStringExtra("POTENTIAL_ROUTE_TITLE")
    }
    val routeTitle: String?
        get() = routeTitleLazy.value

    /**
     * Read on first access and then cached, so a later setIntent would not change the id.
     */
    private val routeIdLazy: Lazy<Long> = lazy {
        // Falls back to -1 when the intent or the extra is missing.
        intent?.getLongExtra("POTENTIAL_ROUTE_ID", -1L)?: -1L
    }
    val routeId: Long
        get() = routeIdLazy.value
    //endregion LazyIntentExtras

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_more_use_case)
        replaceOrCreateFragment(R.id.fragment_container, "ShowMoreUseCaseFragment") {
            // A missing title becomes an empty string, and a missing id arrives here as -1.
            ShowMoreUseCasesFragment.newInstance(routeTitle.orEmpty(), routeId)
        }
    }
}
