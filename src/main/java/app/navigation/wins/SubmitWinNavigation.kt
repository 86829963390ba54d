/*
 * Asks the remote store whether a win may be submitted and launches the win submission screen
 * through the fragment's result launcher, passing that answer along.
 */
package app.navigation.wins

import android.content.Context
import app.navigation.Navigation
import app.podcast.ui.BaseFragment
import com.capgemini.oscar.screens.wins.submit.WinSubmitActivity

class SubmitWinNavigation : Navigation() {
    override suspend fun download(loadingListener: LoadingListener?): Navigation {
        loadingListener?.onLoadingChanged(true)
        downloaded = component.remoteStore.submitIsAllowed()
        loadingListener?.onLoadingChanged(false)
        return this
    }

    /**
     * The result of the last download call; false until download has run.
     */
    var downloaded: Boolean = false

    /**
     * The body is empty, so this navigation opens only through openWithResult.
     */
    override suspend fun open(
        context: Context,
        transitionViews: TransitionViews?,
        loadingListener: LoadingListener?
    ) {
    }

    suspend fun openWithResult(fragment: BaseFragment, transitionViews: TransitionViews?, loadingListener: LoadingListener?) {
        // This runs first so that the intent carries the current remote answer instead of the
        // false default.
        download(loadingListener)
        val context = fragment.requireContext()
        val intent = WinSubmitActivity.createIntent(context, downloaded)
        val options = transitionViews?.makeOptions()
        if (options != null) {
            fragment.resultLauncher.launch(intent, options)
        } else {
            fragment.resultLauncher.launch(intent)
        }
    }

}
