/*
 * Holds a CxO profile together with the industry id and title it is shown under, so the profile
 * screen can be opened from those values. download re-reads the profile from the database by
 * profile id and industry id, with loading switched on before the read and off after it.
 */
package app.navigation.industries

import android.content.Context
import app.navigation.Navigation
import com.capgemini.oscar.api.models.industries.CxOProfile
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.screens.cxo_profile.CxOProfileActivity

class CxOProfileNavigation(
    var cxo: CxONavigation,
    sector: Sector? = null
) : Navigation() {
    override suspend fun open(context: Context, transitionViews: TransitionViews?, listener: LoadingListener?) {
        launch(context, CxOProfileActivity.createIntent(context, cxo.cxOProfile.id, cxo.industryId, cxo.industryTitle), transitionViews)
    }

    override suspend fun download(listener: LoadingListener?): Navigation {
        listener?.onLoadingChanged(true)
        val cxOState = cxo
        // cxOState is the same object as cxo, not a copy, so this assignment updates the profile
        // that cxo holds.
        cxOState.cxOProfile = component.database.getCxOProfile(cxOState.cxOProfile.id, cxOState.industryId)
        listener?.onLoadingChanged(false)
        return this
    }

    data class CxONavigation(
        var cxOProfile: CxOProfile,
        val industryId: Long,
        val industryTitle: String
    )
}
