/*
 * Opens the detail screen for a win carried by a NewsItem, either by starting the activity from a
 * context or by launching it through a fragment's result launcher. Both paths return early when
 * the item's news is not a Win. Otherwise they save the win through the entry point's logger and
 * build the intent from its uuId and isMine flag. download does no work and returns this.
 */
package app.navigation.wins

import android.content.Context
import android.os.Bundle
import app.navigation.Navigation
import app.navigation.NewsItem
import app.podcast.ui.BaseFragment
import app.ui.util.unwrapActivity
import com.capgemini.oscar.api.models.win.Win
import com.capgemini.oscar.screens.wins.detail.WinDetailActivity

class WinsNavigation(
    private val newsClick: NewsItem
) : Navigation() {

    /**
     * Wraps a bare Win in a NewsItem whose second argument is null.
     */
    constructor(win: Win) : this(NewsItem(win, null))

    override suspend fun download(loadingListener: LoadingListener?): Navigation = this

    override suspend fun open(
        context: Context,
        transitionViews: TransitionViews?,
        loadingListener: LoadingListener?
    ) {
        val newsItem = newsClick.news as? Win ?: return
        val winId = newsItem.uuId

        /* Cache the win before opening its detail screen */
        entryPoint.logger.saveWin(newsItem)

        val intent = WinDetailActivity.createIntent(context, winId, newsItem.isMine)
        val bundle: Bundle? = transitionViews?.makeBundle()
        // With no transition bundle, the activity is started from the unwrapActivity() result
        // instead of from the passed context.
        if (bundle != null) {
            context.startActivity(
                intent,
                bundle
            )
        } else {
            context.unwrapActivity().startActivity(intent)
        }
    }

    suspend fun openWithResult(fragment: BaseFragment, transitionViews: TransitionViews?) {
        val newsItem = newsClick.news as? Win ?: return
        val winId = newsItem.uuId
        /* Cache the win before opening its detail screen */
        entryPoint.logger.saveWin(newsItem)

        val intent = WinDetailActivity.createIntent(
            fragment.requireContext(),
            winId,
            newsItem.isMine
        )

        val options = transitionViews?.makeOptions()
        // Transition options are used only when transition views were given and produced options.
        if (options != null) {
            fragment.resultLauncher.launch(intent, options)
        } else {
            fragment.resultLauncher.launch(intent)
        }
    }

}
