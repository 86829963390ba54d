/*
 * Shows one expert's profile: callers build the launching Intent with newInstance, which stores
 * the expert id as an extra, and onCreate records a detail-page analytics event, then places a
 * guest or regular profile fragment built from that id in the container.
 */
package com.capgemini.oscar.screens.expert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.SearchAnalytics
import app.podcast.ui.BaseActivity
import app.podcast.ui.HiltBaseActivity
import app.screens.expert.ExpertProfileInjector
import app.expert.profile.ExpertProfileFragment
import app.expert.profile.GuestExpertProfileFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import javax.inject.Inject

class ExpertProfileActivity : HiltBaseActivity() {

    override fun inject(component: Any) = (component as ExpertProfileInjector).injectActivity(this)

    /**
     * Read on first access; a missing extra or null intent gives -1.
     */
    private val expertId: Long by lazy { intent?.getLongExtra(EXPERT_ID, -1L) ?: -1L }

    /**
     * onCreate uses this, so injection must happen before it or the lateinit access throws.
     */
    @Inject
    lateinit var searchAnalytics: SearchAnalytics

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_profile)
        searchAnalytics.trackExpertDetailPage()
        replaceOrCreateFragment(R.id.fragment_container, "ExpertProfileFragment") {
            // Guests get GuestExpertProfileFragment; both choices share the same fragment tag.
            if (sessionService.isGuest()) {
                GuestExpertProfileFragment.create(expertId)
            } else {
                ExpertProfileFragment.newInstance(expertId)
            }
        }
    }

    companion object {
        /**
         * newInstance and expertId must use this same key, or the id reads back as -1.
         */
        private const val EXPERT_ID = "EXPERT_ID"

        fun newInstance(context: Context, expertId: Long): Intent =
            Intent(context, ExpertProfileActivity::class.java)
                .putExtra(EXPERT_ID, expertId)
    }
}
