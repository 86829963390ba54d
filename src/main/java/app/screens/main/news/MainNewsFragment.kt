/*
 * Shows the news list for guest users. On view creation it registers observers on the guest view
 * model, configures the list and the app bar, then asks for news. The loading state toggles a
 * loading indicator. Each state emission either fills the TickerNewsAdapter and hides the
 * placeholder, or shows an error placeholder, and it always stops the swipe refresh.
 * Pull-to-refresh reloads news, and a tap on a NewsItem is passed to the view model together with
 * its transition views.
 */
package app.screens.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.section.NewsItem
import app.screens.main.news2.NewsItemDecoration
import app.screens.main.news2.NewsListener
import app.screens.main.news2.TickerNewsAdapter
import app.navigation.Navigation.TransitionViews
import app.ui.util.displayLoading
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import app.ui.binding.HomeNewsBinding as FragmentMainNewsBinding
import com.capgemini.oscar.screens.main.guest.news.MainNewsGuestViewModel
import com.capgemini.oscar.screens.profile.ProfileActivity

/**
 * News screen shown to guest users.
 */
class MainNewsFragment: BaseNewsFragment(), NewsListener{

    private val newsViewModel: MainNewsGuestViewModel by viewModels()
    /**
     * The adapter lives as long as the fragment, across view recreations. onDestroyView detaches
     * it from the destroyed RecyclerView.
     */
    private val newsAdapter = TickerNewsAdapter()
    /**
     * Created again in setupRecyclerView each time the view is created.
     */
    private lateinit var newsSpacingDecoration: NewsItemDecoration

    /**
     * Casts the base class's viewBinding. It is only usable after onCreateView has assigned it.
     */
    private val binding get() = viewBinding as FragmentMainNewsBinding



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentMainNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle is not yet started in onViewCreated, so no state is delivered before
        // setupRecyclerView has attached the adapter.
        observeViewModel()
        setupRecyclerView()
        newsViewModel.loadNews()
    }

    private fun observeViewModel() {
        newsViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            view?.displayLoading(isLoading)
        }

        // Any state that is not Success is treated as Error, so the state is expected to be one of
        // these two.
        newsViewModel.state.observe(viewLifecycleOwner) { uiState ->
            if (uiState is MainNewsGuestViewModel.UiState.Success) {
                showItems(uiState.items)
            } else {
                showErrorState((uiState as MainNewsGuestViewModel.UiState.Error).errorType)
            }
            // The refresh spinner stops on both success and error.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showErrorState(errorType: MainNewsGuestViewModel.UiState.Error.ErrorType) {
        binding.placeholder.show(errorType.messageResId, errorType.detailResId)
    }

    private fun hideStatusView() {
        binding.placeholder.hide()
    }

    private fun setupRecyclerView() {
        // Bottom padding of margin_default sits below the last item.
        val bottom = resources.getDimensionPixelSize(R.dimen.margin_default)
        binding.recyclerView.setPadding(0, 0, 0, bottom)

        val context = requireContext()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        newsSpacingDecoration = NewsItemDecoration(context)
        binding.recyclerView.addItemDecoration(newsSpacingDecoration)
        binding.recyclerView.adapter = newsAdapter
        newsAdapter.listener = this
        // AppBarLayout drives its elevation through the state list animator. Clearing the animator
        // keeps the elevation at zero.
        binding.appBarLayout.stateListAnimator = null
        binding.appBarLayout.elevation = 0f
        // In this layout the tab bar is hidden and the profile button is shown instead.
        binding.tabBar.visibility = View.GONE
        binding.profileButton.visibility = View.VISIBLE
        binding.profileButton.setOnClickListener {
            startActivity(ProfileActivity.newIntent(requireContext()))
        }
        binding.swipeRefresh.setOnRefreshListener {
            newsViewModel.loadNews()
        }
    }

    private fun showItems(items: List<AbstractViewModel>) {
        // The whole list is replaced and the view scrolls back to the top, so every load or
        // refresh starts at the first item.
        newsAdapter.items = items
        hideStatusView()
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onSourceSelected(item: Any, sourceView: TransitionViews) {
        // Selections of any type other than NewsItem are ignored.
        if (item is NewsItem) {
            newsViewModel.onItemClicked(requireContext(), item.news, sourceView)
        }
    }

    override fun onRefresh() {
    }

    override fun onItemSelected(item: AbstractViewModel) {
    }


    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle.
         */
        fun newInstance(): MainNewsFragment {
            return MainNewsFragment()
        }
    }
}
