/*
 * Opens the interview screen for one interview. `download` swaps the held interview for the copy
 * that `component.dao` loads by its id, so `open` shows fresh data only if `download` ran first.
 * `open` logs the interview, picks a sector, and starts `InterviewActivity`, using a scene
 * transition only when every shared view is present.
 */
package app.navigation.interview

import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import app.navigation.Navigation
import app.ui.util.unwrapActivity
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.screens.interview.InterviewActivity

class InterviewNavigation(
    private var interview: Interview,
    private val sector: Sector? = null
) : Navigation() {

    override suspend fun download(loadingListener: LoadingListener?): Navigation {
        loadingListener?.onLoadingChanged(true)
        // Overwrites the constructor's interview, which is why this property is a `var`.
        interview = component.dao.getInterview(interview.id)
        loadingListener?.onLoadingChanged(false)
        return this
    }

    override suspend fun open(
        context: Context,
        transition: TransitionViews?,
        loadingListener: LoadingListener?
    ) {
        entryPoint.logger.saveInterview(interview)
        // The interview's own first sector wins; the constructor sector applies only when the
        // interview has none, e.g. `sectors = []` with `sector = null` passes `null`.
        val selectedSector = if (interview.sectors.isNullOrEmpty()) sector else interview.sectors[0]
        val intent = InterviewActivity.createIntent(
            context,
            interview.id,
            interview.title,
            selectedSector
        )
        // Shared element views get a scene transition animation
        if (transition != null && transition.hasAllViews()) {
            val sharedElements = transition.buildSharedElements().toTypedArray()
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context.unwrapActivity(),
                *sharedElements
            )
            context.startActivity(intent, options.toBundle())
        } else {
            // Covers both a missing transition and one lacking some of its views; the base class
            // `launch` decides how to start it.
            launch(context, intent, transition)
        }
    }
}
