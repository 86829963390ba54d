/*
 * Screen that hosts the expert support list. The dependency graph injects the analytics tracker,
 * then onCreate sets the layout, records a page view and places ExpertSupportFragment in its
 * container. The screen shows no back button.
 */
package com.capgemini.oscar.screens.expert_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.InterviewAnalytics
import app.podcast.ui.BaseActivity
import app.podcast.ui.HiltBaseActivity
import app.screens.expertlist.ExpertListInjector
import app.expertlist.ExpertSupportFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import javax.inject.Inject

class ExpertSupportActivity : HiltBaseActivity() {

    /**
     * Casts the given component; a component of any other type throws ClassCastException.
     */
    override fun inject(component: Any) = (component as ExpertListInjector).injectActivity(this)

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ExpertSupportActivity::class.java)
        }
    }

    /**
     * Must be injected before onCreate reaches the tracking call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cxOAnalytics: InterviewAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_support)
        cxOAnalytics.trackExpertsSupportPage()
        // The fragment is built in the lambda and registered under this tag in the container view.
        replaceOrCreateFragment(R.id.expert_support_fragment, "ExpertSupportFragment") {
            ExpertSupportFragment.create()
        }
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    override fun menuResId(): Int {
        return -1
    }
}
