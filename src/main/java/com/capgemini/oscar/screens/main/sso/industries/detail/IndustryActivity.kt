/*
 * Hosts the industry detail screen: createIntent stores the industry id as a Long extra, and
 * onCreate loads the toolbar layout and hands that id to IndustryDetailFragment.newInstance in the
 * fragment container.
 */
package com.capgemini.oscar.screens.main.sso.industries.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.main.industry2.HiltIndustryDetailActivity
import app.main.industry2.IndustryDetailFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IndustryActivity : HiltIndustryDetailActivity() {

    // -1 stands for a missing industry id
    private val industryId: Long by lazy {
        // getLongExtra already returns -1 when the key is absent, so the elvis only covers a null
        // intent.
        intent?.getLongExtra(INDUSTRY_ID, -1L) ?: -1L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing zero for both animations turns off the transition into this screen.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_toolbar)
        replaceOrCreateFragment(R.id.lyFragmentContainer, "DetailIndustryFragment") { IndustryDetailFragment.newInstance(industryId) }
    }

    companion object {
        private const val INDUSTRY_ID = "INDUSTRY_ID"

        fun createIntent(context: Context, industryId: Long): Intent = Intent(context, IndustryActivity::class.java)
            .putExtra(INDUSTRY_ID, industryId)
    }
}
