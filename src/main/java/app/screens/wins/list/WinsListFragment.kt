/*
 * Shows a list of wins filtered by a mine-only flag from the arguments, under a collapsing toolbar
 * whose image fades as the bar collapses. onViewCreated wires the toolbar and recycler, observes
 * the view model's list and loading state, and then requests the wins. List states pass through
 * onPageLoaded, either into the adapter or to the host's ResultListener. Tapping a win records
 * analytics and hands the tap to the view model. When the submit-win flow returns OK, an optional
 * message is shown in a snackbar and the wins are fetched again.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.WinsAnalytics
import app.core.ui.ErrorSnackbarPresenter.ErrorMessage.MessageColor as SnackbarColor
import app.navigation.Navigation
import app.navigation.wins.SubmitWinNavigation
import app.ui.binding.CollapsingToolbarBinding3 as FragmentWinListBinding
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.win.Win
import com.capgemini.oscar.screens.wins.list.WinsListViewModel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WinsListFragment : HiltWinsListItemFragment(), AppBarLayout.OnOffsetChangedListener {

    @Inject
    lateinit var winsAnalytics: WinsAnalytics

    private var listener: ResultListener? = null

    private val viewModel: WinsListViewModel by viewModels()

    private val mineOnly: Boolean by lazy {
        requireArguments().getBoolean("IS_MINE_KEY")
    }

    /**
     * Held for the fragment's lifetime, not the view's, so a recreated view reuses the same
     * adapter instance.
     */
    private val adapter: WinsListAdapter = WinsListAdapter()

    private val binding get() = viewBinding as FragmentWinListBinding

    override fun onResultOk(data: Intent?) {
        super.onResultOk(data)
        activity?.setResult(Activity.RESULT_OK)
        if (data != null) {
            // -1 means no message was sent; any other value is passed on to
            // displayMessageWithRetry as the message.
            val message = data.getIntExtra("WIN_RESULT_MESSAGE", -1)
            if (message != -1) {
                displayMessageWithRetry(
                    message = message,
                    buttonText = "OK", callback = {},
                    color = SnackbarColor.WHITE
                )
            }
        }
        // Runs whether or not data was present, so a newly submitted win shows up in the list.
        viewModel.fetchWins(mineOnly)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentWinListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * When called with no argument, the host receives onError(null).
     */
    private fun showError(exception: Exception? = null) {
        listener?.onError(exception)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun setToolbarAlpha(percentage: Float) {
        // Fades the image twice as fast as the bar collapses: percentage 0.25 gives alpha 0.5, and
        // 0.5 gives 0.
        binding.toolbarImageView.alpha = 1 - (percentage * 2)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            // verticalOffset goes from 0 when expanded to -totalScrollRange when collapsed, so an
            // offset of -150 with a range of 300 gives 0.5.
            val percentage = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
            setToolbarAlpha(percentage)
        }
    }

    private fun setupRecycler() {
        // Only Win items react to taps; any other item type falls through the when and nothing
        // happens.
        adapter.onItemClick = { item, sourceView ->
            when (item) {
                is Win -> {
                    winsAnalytics.trackUserWinsEvent(
                        winsTitle = item.name,
                        clientName = item.customer.name,
                        isMine = item.isMine
                    )
                    // Navigation for the tapped win is left to the view model, which receives this
                    // fragment and the tapped views.
                    viewModel.onItemClicked(this, item, sourceView)
                }
            }

        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@WinsListFragment.context, RecyclerView.VERTICAL, false)
            // Qualified because, inside with, a bare adapter would resolve to the RecyclerView's
            // own property.
            adapter = this@WinsListFragment.adapter
        }
    }

    private fun setupView() {
        // Tapping the toolbar jumps the list to the top and fully expands the bar, which brings
        // the image back to full alpha.
        binding.toolbar.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
            binding.appBar.setExpanded(true)
        }
        binding.appBar.addOnOffsetChangedListener(this)
        binding.icon.setOnClickListener {
            activity?.onBackPressed()
        }
        // The flag picks the title string, matching the filter that is passed to fetchWins.
        binding.collapsing.title = if (mineOnly) getString(R.string.wins_mine_title) else getString(R.string.wins_not_mine_title)
        // In this layout, title acts as the submit-win button, the role toolbarActivityCta plays
        // in the empty fragment.
        binding.title.setOnClickListener {
            winsAnalytics.trackSubmitWinEvent()
            launch {
                SubmitWinNavigation().openWithResult(this@WinsListFragment, null, object : Navigation.LoadingListener {
                    override fun onLoadingChanged(loading: Boolean) { view?.displayLoading(loading) }
                })
            }
        }
        setupRecycler()
    }

    private fun onPageLoaded(result: WinsListViewModel.ListState) {
        // Success replaces the adapter's items, Error passes its exception to the host, and
        // Loading reports to the host with a null exception.
        when (result) {
            is WinsListViewModel.ListState.Success -> adapter.items = result.list
            is WinsListViewModel.ListState.Loading -> showError()
            is WinsListViewModel.ListState.Error -> showError(result.exception)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed; each new
        // view registers fresh observers.
        viewModel.state.observe(viewLifecycleOwner, this::onPageLoaded)
        viewModel.loadingState.observe(viewLifecycleOwner, { loading ->
            view.displayLoading(loading = loading)
        })
        // Issued every time the view is created, including when the fragment returns from the back
        // stack.
        viewModel.fetchWins(mineOnly)
    }

    companion object {
        /**
         * mineOnly reads this key through requireArguments, which throws if the arguments are
         * missing.
         */
        fun newInstance(mineOnly: Boolean): WinsListFragment {
            return WinsListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_MINE_KEY", mineOnly)
                }
            }
        }
    }

}
