/*
 * Shows the empty state of the wins list, with a back button and a call to action that opens the
 * submit-win flow for a result. When that flow returns OK, the activity's result is set to OK and
 * a host implementing ResultListener is told it finished. The listener is captured in onAttach and
 * dropped in onDetach. Loading state from both the view model and navigation toggles the same
 * loading display.
 */
package app.screens.wins.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.WinsAnalytics
import app.navigation.Navigation
import app.navigation.wins.SubmitWinNavigation
import app.ui.binding.FragmentWinListEmptyBinding
import app.ui.util.displayLoading
import com.capgemini.oscar.screens.wins.list.WinsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WinsListEmptyFragment : HiltWinsFragment() {

    @Inject
    lateinit var winsAnalytics: WinsAnalytics
    private var listener: ResultListener? = null

    private val viewModel: WinsListViewModel by viewModels()

    /**
     * Read lazily from the arguments that newInstance writes; requireArguments throws if the
     * fragment was built without them.
     */
    private val mineOnly: Boolean by lazy {
        requireArguments().getBoolean("IS_MINE_KEY")
    }

    private val binding get() = viewBinding as FragmentWinListEmptyBinding

    override fun onResultOk(data: Intent?) {
        super.onResultOk(data)
        // activity is null once detached, in which case no result is set but the listener is still
        // notified if present.
        activity?.setResult(Activity.RESULT_OK)
        listener?.onFinished()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ResultListener leaves listener null, so results are
        // silently not forwarded.
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentWinListEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupListeners() {
        binding.toolbarBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbarActivityCta.setOnClickListener {
            winsAnalytics.trackSubmitWinEvent()
            // Navigation is opened in a coroutine; its loading callback uses view?, so nothing is
            // drawn if the view is gone by then.
            launch {
                SubmitWinNavigation().openWithResult(this@WinsListEmptyFragment, null, object : Navigation.LoadingListener {
                    override fun onLoadingChanged(loading: Boolean) { view?.displayLoading(loading) }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        viewModel.loadingState.observe(viewLifecycleOwner, {
            view.displayLoading(loading = it)
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to a host it has left.
        listener = null
    }

    companion object {
        /**
         * Stores the flag under the key the lazy mineOnly reads.
         */
        fun newInstance(mineOnly: Boolean): WinsListEmptyFragment {
            return WinsListEmptyFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_MINE_KEY", mineOnly)
                }
            }
        }
    }

}
