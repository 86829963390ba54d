/*
 * Opens the screen for one potential route, passing its id and title. download replaces the held
 * route with the database copy found by that id, with loading switched on before the read and off
 * after it, and returns itself.
 */
package app.navigation.industries

import android.content.Context
import app.navigation.Navigation
import com.capgemini.oscar.api.models.industries.PotentialRoute
import com.capgemini.oscar.screens.potential_route.PotentialRouteActivity

class PotentialRouteNavigation(var potentialRoute: PotentialRoute) : Navigation() {
    override suspend fun open(context: Context, transitionViews: TransitionViews?, listener: LoadingListener?) {
        launch(context, PotentialRouteActivity.newIntent(context, potentialRoute.id, potentialRoute.title), transitionViews)
    }

    override suspend fun download(listener: LoadingListener?): Navigation {
        listener?.onLoadingChanged(true)
        potentialRoute = component.database.getPotentialRoute(potentialRoute.id)
        listener?.onLoadingChanged(false)
        return this
    }
}
