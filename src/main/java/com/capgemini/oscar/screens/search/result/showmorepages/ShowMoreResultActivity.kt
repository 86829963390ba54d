/*
 * Shows a ShowMoreFragment for one search result type inside this activity's container.
 * createIntent packs the search terms, result type, sectors and total count into extras, and the
 * lazy fields read them back under the same keys when onCreate builds the fragment.
 */
package com.capgemini.oscar.screens.search.result.showmorepages

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.search.showmore.ShowMoreActivityBase
import app.search.showmore.ShowMoreFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.api.models.sector.Sector

class ShowMoreResultActivity : ShowMoreActivityBase() {

    /**
     * Each lazy read asserts its extra, so an intent missing SEARCH_TERMS, LOAD_MORE_TYPE or
     * SECTOR_KEY throws the first time onCreate touches it, while TOTAL_KEY instead falls back to
     * 90.
     */
    private val searchTerms by lazy { intent!!.getStringExtra("SEARCH_TERMS")!! }
    private val totalCount by lazy { intent!!.getIntExtra("TOTAL_KEY", 90) }
    private val loadMoreType by lazy { intent!!.getSerializableExtra("LOAD_MORE_TYPE")!! as ResultType }
    private val sectors by lazy { intent!!.getParcelableArrayListExtra<Sector>("SECTOR_KEY")!! }

    override val isDecorFitting: Boolean get() = false

    override val statusBarColor: Int
        get() = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_more_result)
        replaceOrCreateFragment(
            R.id.container,
            fragmentTag = "ShowMoreFragment",
        ) {
            ShowMoreFragment.newInstance(
                searchTerms,
                loadMoreType,
                sectors,
                totalCount,
            )
        }
    }

    companion object {
        /**
         * Sectors are copied into an ArrayList because putParcelableArrayListExtra only accepts
         * that type; every key here must match the lazy reads above.
         */
        fun createIntent(context: Context, searchTerms: String, loadMoreType: ResultType, sectors: List<Sector>, totalCount: Int): Intent =
            Intent(context, ShowMoreResultActivity::class.java)
                .putExtra("SEARCH_TERMS", searchTerms)
                .putExtra("LOAD_MORE_TYPE", loadMoreType)
                .putExtra("TOTAL_KEY", totalCount)
                .putParcelableArrayListExtra("SECTOR_KEY", ArrayList(sectors))
    }
}
