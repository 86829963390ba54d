/*
 * Shows a tabbed news list under a strip of sector tags that slides out of view while the list
 * scrolls up and slides back otherwise. The fragment observes MainNewsViewModel's LiveData for
 * list state, loading, navigation targets and tags, and sends tab, tag, swipe-refresh and item
 * events back to it. onViewCreated registers the observers, wires the views, then calls init and
 * the first category load. Results from launched screens come back through onResultOk, which may
 * show a message and then forces a reload.
 */
package app.screens.main.news2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NewsAnalytics
import app.analytics.WinsAnalytics
import app.navigation.Navigation
import app.navigation.wins.SubmitWinNavigation
import app.navigation.wins.WinsNavigation
import app.ui.binding.HomeNewsBinding
import app.ui.bindings.animateSpring
import app.ui.tab.TabItem
import app.ui.util.displayLoading
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.HomeNewsType
import com.capgemini.oscar.api.models.win.Win
import com.capgemini.oscar.screens.main.sso.news.MainNewsViewModel
import com.capgemini.oscar.screens.main.sso.news.show_more.ShowMoreNewsActivity
import com.capgemini.oscar.screens.wins.list.WinsListActivity
import kotlinx.coroutines.launch

class MainHomeNewsFragment : MainNewsFragmentBase(), NewsListener {

    private val listAdapter = NewsAdapter()
    /**
     * Holds the NewsItemDecoration added in setupViews, so showNews can switch its newsType when
     * the shown category changes.
     */
    private var newsAdapter: NewsItemDecoration? = null
    private val viewModel: MainNewsViewModel by viewModels()
    /**
     * A fragment field, so it survives view recreation; setupViews reactivates this tab on the new
     * tab bar.
     */
    private var selectedTypeIndex = TAB_DEFAULT
    /**
     * False for news types without sector choices, which makes showContent do nothing until such a
     * type is selected again.
     */
    private var hasSectorsChoices = true
    /**
     * Tracks whether contentSectors sits at Y 0 or is shifted to -200, so repeated scroll events
     * don't restart the same spring.
     */
    private var contentVisible = true

    lateinit var newsAnalytics: NewsAnalytics
    lateinit var winsAnalytics: WinsAnalytics

    override fun onResultOk(data: Intent?) {
        super.onResultOk(data)

        // A missing extra yields the -1 default and is ignored; any other value is shown as a
        // message with an "OK" action that does nothing.
        data?.getIntExtra("WIN_RESULT_MESSAGE", -1).takeIf { it != -1 }?.let { displayMessageWithRetry(it, "OK", callback = {}) }

        // Passes true so the current category is loaded again after a returning screen may have
        // changed data.
        viewModel.loadNewsCategory(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HomeNewsBinding.inflate(inflater, container, false).let {
            viewBinding = it
            it.root
        }

    /**
     * Valid only between onCreateView and the end of onDestroyView, when the base viewBinding
     * holds a HomeNewsBinding.
     */
    private val binding: HomeNewsBinding
        get() = viewBinding as HomeNewsBinding

    private fun showContent() {
        if (!contentVisible && hasSectorsChoices) {
            // Springs the strip back to Y 0, using the stiffness and damping constants from the
            // companion object.
            animateSpring(binding.contentSectors, SpringAnimation.Y, 0f, STIFFNESS, DAMPING_RATIO).start()
            contentVisible = true
        }
    }

    private fun hideContent() {
        if (contentVisible) {
            // Moves the strip up by 200 pixels, out of the list's way.
            animateSpring(binding.contentSectors, SpringAnimation.Y, -200f, STIFFNESS, DAMPING_RATIO).start()
            contentVisible = false
        }
    }

    private fun createTypeItems(): List<TabItem> =
        HomeNewsType.values().map { TabItem(getString(it.title), it) }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        NewsItemDecoration(requireContext()).also { decoration ->
            newsAdapter = decoration
            decoration.newsType = HomeNewsType.TOP_NEWS

            binding.recyclerView.addItemDecoration(decoration)
        }
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dy means the content moved up, so the strip hides; zero or negative
                // dy shows it again.
                if (dy > 0) {
                    hideContent()
                } else {
                    showContent()
                }
            }
        })
        // Choosing a sector filters through the view model and jumps to the top, so the new
        // results start at their first item.
        binding.tagList.onActionUpdated = {
            viewModel.selectSector(it)
            binding.recyclerView.scrollToPosition(0)
        }
        listAdapter.listener = this
        binding.tabBar.addTabs(createTypeItems())
        // The cast holds because createTypeItems tags every tab with a HomeNewsType.
        binding.tabBar.listener = { index, type -> selectNewsType(index, type as HomeNewsType) }
        binding.tabBar.setTabActive(selectedTypeIndex, true)
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadNewsCategory(true) }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            // Every state other than Items is handled as an Error state.
            when (it) {
                is MainNewsViewModel.ViewState.Items -> showNews(it.items, it.newsType ?: viewModel.getNewsType(), it.withLoading)
                else -> onErrorState((it as MainNewsViewModel.ViewState.Error).errorType)
            }
            // Stops the swipe-refresh spinner after any state, success or error.
            binding.swipeRefresh.isRefreshing = false
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // Tab clicks are blocked while loading, so a new type can't be chosen mid-load.
            binding.tabBar.clickIsActivated = !it
            view?.displayLoading(it)
        }
        viewModel.navigation.observe(viewLifecycleOwner) { navigateTo ->
            when (navigateTo) {
                is MainNewsViewModel.Navigation.NewsClick -> openSimpleNewsActivity(navigateTo)
                is MainNewsViewModel.Navigation.OpenSection -> openShowMoreNewsActivity(navigateTo)
                is MainNewsViewModel.Navigation.OpenTopics -> openWinsList()
                else -> timber.log.Timber.d("cannot open $navigateTo")
            }
        }
        viewModel.items.observe(viewLifecycleOwner) { binding.tagList.setTags(it) }
    }

    /**
     * The position is reset only when the state says it was loaded with loading shown.
     */
    private fun showNews(items: List<AbstractViewModel>, newsType: HomeNewsType, resetListPosition: Boolean) {
        newsAdapter?.newsType = newsType
        listAdapter.items = items
        binding.placeholder.hide()
        if (resetListPosition) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun onErrorState(errorType: MainNewsViewModel.ViewState.Error.ErrorType) {
        // A connection error hides the strip; other errors show it, which still needs the current
        // type to have sector choices.
        if (errorType == MainNewsViewModel.ViewState.Error.ErrorType.CONNECTION) {
            hideContent()
        } else {
            showContent()
        }
        binding.placeholder.show(errorType.titleRes, errorType.messageRes)
    }

    override fun onResume() {
        super.onResume()
        // Forces showContent to run its spring again, since the strip may have been left hidden.
        contentVisible = false
        viewModel.reloadPageSectorsHasChanged()
        showContent()
    }

    private fun selectNewsType(index: Int, newsType: HomeNewsType) {
        // The bottom padding keeps the last items clear of the navigation bar.
        val navigationBarHeight = resources.getDimensionPixelSize(R.dimen.default_navigation_bar_height)
        binding.recyclerView.scrollToPosition(0)
        selectedTypeIndex = index
        viewModel.setNewsType(newsType)
        newsAnalytics.trackHomeTabClick(newsType.query)
        hasSectorsChoices = newsType.hasSectorsChoices
        val topPadding: Int
        // The top padding reserves room for the strip only when it will be visible; otherwise only
        // the tab bar is cleared.
        if (newsType.hasSectorsChoices) {
            showContent()
            topPadding = resources.getDimensionPixelSize(R.dimen.content_top_padding)
        } else {
            hideContent()
            topPadding = resources.getDimensionPixelSize(R.dimen.tabbar_top_padding)
        }
        binding.recyclerView.setPadding(0, topPadding, 0, navigationBarHeight)
    }

    private fun openShowMoreNewsActivity(news: MainNewsViewModel.Navigation.OpenSection) {
        resultLauncher.launch(ShowMoreNewsActivity.createIntent(requireContext(), news.title, news.date, news.sectionType, news.sectors))
    }

    private fun openSimpleNewsActivity(news: MainNewsViewModel.Navigation.NewsClick) {
        // Opening runs in a coroutine. Wins open for a result through this fragment; for other
        // items, Navigation.create may return null, and then nothing opens.
        launch {
            if (news.news.news is Win) {
                WinsNavigation(news.news).openWithResult(this@MainHomeNewsFragment, news.transitionViews)
            } else {
                Navigation.create(news.news)?.open(requireContext(), news.transitionViews)
            }
        }
    }

    private fun openWinsList() {
        resultLauncher.launch(WinsListActivity.createIntent(requireContext(), false))
    }

    override fun onDestroyView() {
        // listAdapter outlives the view as a fragment field; clearing it detaches the destroyed
        // RecyclerView from the adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial loadNewsCategory passes no force flag, unlike the swipe-refresh and result
        // paths.
        observeViewModel()
        setupViews()
        viewModel.init()
        viewModel.loadNewsCategory()
    }

    override fun onItemSelected(item: AbstractViewModel) {
        viewModel.onTitleClicked(item)
    }

    override fun onSourceSelected(item: Any, sourceView: Navigation.TransitionViews) {
        viewModel.onItemClicked(item, sourceView)
    }

    /**
     * Starts the submit-win flow for a result, showing the loading overlay while navigation
     * reports it is preparing.
     */
    override fun onRefresh() {
        winsAnalytics.trackSubmitWinEvent()
        launch {
            SubmitWinNavigation().openWithResult(this@MainHomeNewsFragment, null, object : Navigation.LoadingListener {
                override fun onLoadingChanged(loading: Boolean) {
                    view?.displayLoading(loading)
                }
            })
        }
    }

    companion object {
        /**
         * Spring settings shared by the show and hide animations of the sector strip.
         */
        private const val STIFFNESS = 1500f
        private const val DAMPING_RATIO = 0.5f
        private const val TAB_DEFAULT = 0

        fun newInstance() = MainHomeNewsFragment()
    }
}
