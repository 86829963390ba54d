/*
 * Opens the screen for one LandeVio item, passing its id, title and optional image URL, and
 * download reloads that item from the database by id. Unlike the other navigations here, open
 * starts the activity itself with a scene-transition animation when every transition view is
 * present, building shared elements on the unwrapped activity. Otherwise it hands the intent to
 * the shared launch helper.
 */
package app.navigation.industries

import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import app.navigation.Navigation
import app.ui.util.unwrapActivity
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.screens.path_forward.LandeVioActivity

class LandeVioNavigation(var landeVio: LandeVio) : Navigation() {
    override suspend fun open(context: Context, transitionViews: TransitionViews?, listener: LoadingListener?) {
        val intent = LandeVioActivity.createIntent(context, landeVio.id, landeVio.title, landeVio.image?.url)

        // Use a shared-element transition only when every transition view is available
        if (transitionViews != null && transitionViews.hasAllViews()) {
            context.startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context.unwrapActivity(),
                    *transitionViews.buildSharedElements().toTypedArray()
                ).toBundle()
            )
        } else launch(context, intent, transitionViews)
    }

    override suspend fun download(listener: LoadingListener?): Navigation {
        listener?.onLoadingChanged(true)
        landeVio = component.database.getLandeVio(landeVio.id)
        listener?.onLoadingChanged(false)
        return this
    }
}
