/*
 * Opens the detail screen of one industry by its id. download replaces the held industry with a
 * fresh database copy found by that same id, with loading switched on before the read and off
 * after it, and returns itself.
 */
package app.navigation.industries

import android.content.Context
import app.navigation.Navigation
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.screens.main.sso.industries.detail.IndustryActivity

class IndustryNavigation(var industry: Industry) : Navigation() {
    override suspend fun open(context: Context, transitionViews: TransitionViews?, listener: LoadingListener?) {
        launch(context, IndustryActivity.createIntent(context, industry.id), transitionViews)
    }

    override suspend fun download(listener: LoadingListener?): Navigation {
        listener?.onLoadingChanged(true)
        industry = component.database.getIndustryById(industry.id)
        listener?.onLoadingChanged(false)
        return this
    }
}
