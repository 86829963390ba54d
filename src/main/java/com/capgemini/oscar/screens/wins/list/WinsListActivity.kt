/*
 * Hosts the wins list screen and picks, at creation, between a list fragment and an empty-state
 * fragment placed in the same container. Two intent extras, read lazily, drive the choice. When
 * the list is the user's own and the given total is zero or less, the empty fragment is shown at
 * once with no fetch. Otherwise the list fragment is shown. The two ResultListener callbacks let a
 * child fragment later swap between these two views.
 */
package com.capgemini.oscar.screens.wins.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.ui.ErrorSnackBar.ErrorMessage.MessageColor
import app.analytics.WinsAnalytics
import app.screens.wins.list.HiltWinsListActivity
import app.screens.wins.list.ResultListener
import app.screens.wins.list.WinsListEmptyFragment
import app.screens.wins.list.WinsListFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

class WinsListActivity : HiltWinsListActivity(), ResultListener {

    /**
     * A null intent or a missing extra both give false, so an intent not built by createIntent
     * opens the full list.
     */
    private val isMine by lazy { intent?.getBooleanExtra("IS_MINE_KEY", false) ?: false }

    private val totalWins by lazy { intent?.getIntExtra("TOTAL_WINS_KEY", 0) ?: 0 }

    override fun isToolbarVisible(): Boolean = true

    override fun getBottomNavIndex(): Int = 0

    override fun isBackNavigable(): Boolean = true

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the screen slides out to the right and no enter animation is
        // used.
        overridePendingTransition(0, R.anim.slide_to_right)
    }

    /**
     * Must be assigned before onCreate reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var winsAnalytics: WinsAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_win_list)
        winsAnalytics.trackUserWinsListPage()
        // Example: createIntent(ctx, true) leaves totalWins at 0, so the empty fragment appears;
        // createIntent(ctx, false) shows the list whatever the total.
        if (isMine && totalWins <= 0) {
            onError(null)
        } else {
            onFinished()
        }
    }

    override fun onFinished() {
        replaceOrCreateFragment(R.id.containerFL, "WinListFragment") { WinsListFragment.newInstance(isMine) }
    }

    override fun onError(exception: Exception?) {
        // A null exception, as passed from onCreate, shows no message and only switches to the
        // empty fragment.
        exception?.let { displayMessage(it.message, MessageColor.WHITE) }
        replaceOrCreateFragment(R.id.containerFL, "WinEmptyListFragment") { WinsListEmptyFragment.newInstance(isMine) }
    }

    companion object {
        /**
         * totalWins defaults to 0, which only affects the screen when isMine is true.
         */
        fun createIntent(context: Context, isMine: Boolean, totalWins: Int = 0) =
            Intent(context, WinsListActivity::class.java).putExtra("IS_MINE_KEY", isMine).putExtra("TOTAL_WINS_KEY", totalWins)
    }
}
