/*
 * Refreshes an Expert through the sync manager, logs it, then opens the expert profile screen.
 * open and download both go through downloadExpert, which replaces the held expert, so later reads
 * see the refreshed copy.
 */
package app.navigation.expert

import android.content.Context
import app.navigation.Navigation
import com.capgemini.oscar.api.models.expert.Expert

class ExpertNavigation(var expert: Expert) : Navigation() {

    override suspend fun download(loadingListener: LoadingListener?): Navigation {
        loadingListener?.onLoadingChanged(true)
        downloadExpert()
        loadingListener?.onLoadingChanged(false)
        return this
    }

    override suspend fun open(context: Context, transitionViews: TransitionViews?, loadingListener: LoadingListener?) {
        // Captured before the refresh replaces expert, so the log gets the id held when open was
        // called.
        val selectedId = expert.id
        val temp = fetchCompleteExpert()
        entryPoint.logger.saveExpert(selectedId, temp)
        launch(context, com.capgemini.oscar.screens.expert.ExpertProfileActivity.newInstance(context, expert.id), transitionViews)
    }

    suspend fun downloadExpert(): Expert {
        expert = component.syncManager.getExpert(expert.id)
        return expert
    }

    // When enabled, a failed download falls back to the current expert.
    suspend fun fetchCompleteExpert(): Expert {
        // When disabled, which is the default, a failed download throws out of open, so nothing is
        // logged or launched.
        return if (!isEnabled()) {
            downloadExpert()
        } else try {
            downloadExpert()
        } catch (e: Exception) {
            expert
        }
    }
}
