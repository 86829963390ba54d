/*
 * Shows a fixed no-results layout with no data or listener, and logs its screen name to analytics
 * on every resume.
 */
package app.perfectmatch.noresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.PerfectMatchAnalytics
import app.perfectmatch.ScreenNameProvider
import com.capgemini.oscar.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NoResultFragment : PmFragmentBase(), ScreenNameProvider {
    override val screenName = "NoResult"
    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_no_results, container, false)
    }

    override fun onResume() {
        super.onResume()
        perfectMatchAnalytics.trackPerfectMatchPage(screenName)
    }


    companion object {
        fun newInstance() = NoResultFragment()
    }
}
