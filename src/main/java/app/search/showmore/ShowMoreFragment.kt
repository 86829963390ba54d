/*
 * Shows a paged list of search results of one ResultType in a RecyclerView, with its inputs packed
 * into arguments by newInstance and read lazily from the bundle. onViewCreated attaches LiveData
 * observers on ShowMoreViewModel, sets up the list and then starts the search. Results replace the
 * ResultAdapter items, and scrolling near the end asks the view model for the next page. Clicks on
 * tool items with a URL go to a download receiver that lives as long as the fragment. Other clicks
 * go back through the view model as navigation events, which are throttled by the isReloadPending
 * flag.
 */
package app.search.showmore

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.showmore.ShowMoreFragmentBase as FragmentBinding
import app.R
import app.core.ui.UserManager
import app.analytics.PerfectMatchAnalytics
import app.analytics.SearchAnalytics
import app.ui.binding.ToolBarListBinding as FragmentShowMoreResultBinding
import app.navigation.Navigation
import app.search.result.adapter.ResultAdapter
import app.ui.bindings.ViewUtils
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.ui.util.DownloadReceiver as DownloadManagerGtmTools
import app.ui.util.displayLoading
import com.capgemini.oscar.api.models.gport.GtmToolsItem
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.screens.perfect_match.PerfectMatchActivity
import com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShowMoreFragment : FragmentBinding() {
    companion object {
        private const val SEARCH_TERMS = "SEARCH_TERMS"
        private const val TOTAL_KEY = "TOTAL_KEY"
        private const val LOAD_MORE_TYPE = "LOAD_MORE_TYPE"
        private const val SECTORS_KEY = "SECTORS_KEY"

        /**
         * Stores the inputs as arguments so they are restored when the fragment is recreated;
         * sectors are copied into an ArrayList because putParcelableArrayList takes that type.
         */
        fun newInstance(
            searchTerms: String,
            loadMoreType: ResultType,
            sectors: List<Sector>,
            total: Int,
        ) = ShowMoreFragment().apply {
            arguments = Bundle().apply {
                putString(SEARCH_TERMS, searchTerms)
                putInt(TOTAL_KEY, total)
                putSerializable(LOAD_MORE_TYPE, loadMoreType)
                putParcelableArrayList(SECTORS_KEY, ArrayList(sectors))
            }
        }
    }

    private val viewModel: ShowMoreViewModel by viewModels()

    /**
     * Throws if the argument is absent, so the fragment must be built through newInstance.
     */
    private val searchTerms: String by lazy { requireArguments().getString(SEARCH_TERMS)!! }

    /**
     * Bundle.getInt yields 0 when the key is missing.
     */
    private val total: Int by lazy { requireArguments().getInt(TOTAL_KEY) }

    private val loadMoreType: ResultType by lazy {
        requireArguments().getSerializable(LOAD_MORE_TYPE) as ResultType
    }

    private val sectors: List<Sector> by lazy {
        requireArguments().getParcelableArrayList(SECTORS_KEY)!!
    }

    /**
     * Usable only after onCreateView has assigned viewBinding; the cast assumes the type inflated
     * there.
     */
    private val binding: FragmentShowMoreResultBinding
        get() = viewBinding as FragmentShowMoreResultBinding

    private var downloadFile: File? = null

    // Blocks further navigation until the current one has settled
    private var isReloadPending: Boolean = false

    @Inject
    lateinit var searchAnalytics: SearchAnalytics
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics

    private val adapter = ResultAdapter()

    /**
     * Receives download completion broadcasts: on success the intent handed over is started
     * through resultLauncher, otherwise an error message is shown. The loading listener mirrors
     * the download state on the fragment's view when one exists.
     */
    private val downloader: BroadcastReceiver = DownloadManagerGtmTools(object : Navigation.LoadingListener {
        override fun onLoadingChanged(isLoading: Boolean) {
            view?.displayLoading(isLoading)
        }
    }) { success: Boolean, intent: Intent? ->
        if (success) {
            resultLauncher.launch(intent)
        } else {
            displayMessage(getString(R.string.download_error))
        }
    }

    /**
     * Deletes the file held in downloadFile, if any, once a launched result comes back.
     */
    override fun onResult(resultCode: Int, data: Intent?) {
        super.onResult(resultCode, data)
        downloadFile?.delete()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so a download that finishes while the view is
        // destroyed still reaches the receiver.
        requireActivity().registerReceiver(
            downloader,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentShowMoreResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(downloader)
    }

    private fun addLoadMoreListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Example: with 50 items, a last visible position of 40 (50 minus 10) requests the
            // next page. This repeats on each scroll event while the list stays within that range.
            val threshold = 10
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without a LinearLayoutManager the callback returns and nothing is loaded.
                val visibleItemsCount = (recyclerView.layoutManager as LinearLayoutManager?)
                    ?.findLastVisibleItemPosition() ?: return
                if (visibleItemsCount >= (adapter.itemCount - threshold)) {
                    viewModel.loadNextPage(total)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@ShowMoreFragment.context, RecyclerView.VERTICAL, false)
            val margin = ViewUtils.dpToPx(15, requireContext())
            addItemDecoration(ItemSpacingDecoration(margin, orientation = Orientation.VERTICAL))
            addItemDecoration(SpacingItemDecoration(requireContext()))
            // MORE_EXPERT results get no scroll listener, so they load no further pages.
            if (loadMoreType != ResultType.MORE_EXPERT)
                addLoadMoreListener()
            adapter = this@ShowMoreFragment.adapter
        }

        adapter.setListener(object : ResultAdapter.Listener {
            override fun onItemClick(item: Any, viewSource: Navigation.TransitionViews) {
                // Only tool items with a non-empty URL start a download. Every other item,
                // including a tool item without a URL, falls through to a navigation request.
                if (item is GtmToolsItem) {
                    if (!item.url.isNullOrEmpty()) {
                        displayMessage(getString(R.string.download_started))
                        (downloader as DownloadManagerGtmTools).downloadOrOpen(
                            requireActivity(),
                            item.url,
                            item.title,
                            item.ext,
                            userManager.jwtToken
                        )
                        return
                    }
                }
                viewModel.emitViewSource(viewSource, item)
            }

            // Both arguments are ignored; every show-more click opens the perfect match screen.
            override fun onShowMoreClick(item: Any?, loadMoreType: ResultType) {
                perfectMatchAnalytics.trackSearchResultsPerfectMatchClick()
                startActivity(PerfectMatchActivity.createIntent(requireContext()))
            }
        })
    }

    private fun observeViewModel() {
        viewModel.viewSourceEvent.observe(viewLifecycleOwner) { request ->
            launch {
                // Navigation runs only while the flag is true. The flag is cleared, the target
                // opened, and after 1400 ms set again, so a second request inside that window is
                // dropped.
                if (!isReloadPending) return@launch
                isReloadPending = false
                request.navigation?.run { open(requireContext(), request.sourceView) }
                delay(1400)
                isReloadPending = true
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            view?.displayLoading(isLoading)
        }

        // Each emission replaces the adapter's whole item list.
        viewModel.results.observe(viewLifecycleOwner) { resultState ->
            adapter.setItems(resultState.items)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables navigation each time the screen resumes, and logs a load-more event for this
        // result type.
        isReloadPending = true
        searchAnalytics.trackLoadMore(loadMoreType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers and the list are set up before setupSearch starts loading results into them.
        observeViewModel()

        // Tapping the toolbar jumps back to the top of the list.
        binding.toolBar.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
        }

        binding.icon.setOnClickListener {
            activity?.onBackPressed()
        }

        setupRecyclerView()

        viewModel.setupSearch(
            searchTerms,
            loadMoreType,
            sectors,
            total,
        )
    }
}
