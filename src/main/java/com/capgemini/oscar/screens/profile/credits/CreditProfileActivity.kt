/*
 * Shows the expert credit limitation screen. Callers build the intent with newIntent, which packs
 * credit, limit, date and premium as extras. onCreate reads them lazily and hands them to
 * ExpertLimitationFragment in a single-container layout. The keys are private, so newIntent is the
 * only way to supply them.
 */
package com.capgemini.oscar.screens.profile.credits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.profile.feedback.limit.CreditProfileActivityBase
import app.profile.feedback.limit.ExpertLimitationFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

class CreditProfileActivity : CreditProfileActivityBase() {

    /**
     * Each extra is read on first use inside onCreate. A missing extra falls back to 0, an empty
     * string or false, and the !! throws if intent is null.
     */
    private val credit by lazy {
        intent!!.getIntExtra(CREDIT_KEY, 0)
    }

    private val limit by lazy {
        intent!!.getIntExtra(LIMIT_KEY, 0)
    }

    private val date by lazy {
        intent!!.getStringExtra(DATE_KEY) ?: ""
    }

    private val premium by lazy {
        intent!!.getBooleanExtra(PREMIUM_KEY, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragments)

        replaceOrCreateFragment(R.id.fragmentContainer, "CreditExpertFragment") {
            ExpertLimitationFragment.newInstance(credit, limit, date, premium)
        }
    }

    companion object {

        /**
         * The same keys are used by newIntent and by the lazy readers, so renaming one side only
         * would make the reader get its default.
         */
        private const val CREDIT_KEY = "CREDIT_KEY"
        private const val LIMIT_KEY = "LIMIT_KEY"
        private const val DATE_KEY = "DATE_KEY"
        private const val PREMIUM_KEY = "PREMIUM_KEY"

        /**
         * For example, newIntent(context, 3, 10, date, true) passes credit 3, limit 10, that date
         * and premium true to the fragment.
         */
        fun newIntent(context: Context, credit: Int, limit: Int, date: String, premium: Boolean) =
            Intent(context, CreditProfileActivity::class.java).apply {
                putExtra(CREDIT_KEY, credit)
                putExtra(LIMIT_KEY, limit)
                putExtra(DATE_KEY, date)
                putExtra(PREMIUM_KEY, premium)
            }
    }
}
