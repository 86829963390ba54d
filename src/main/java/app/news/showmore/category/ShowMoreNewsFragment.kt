/*
 * Shows a vertical, paged list of news for one section type and a set of sectors, with a toolbar
 * that holds the title and an optional section icon. newInstance packs the title, section type and
 * sectors into the arguments, and the lifecycle methods read them back. onViewCreated sets up the
 * observers, the toolbar and the list, then passes the section type and sectors to the view model.
 * The view model's articles feed the adapter. The scroll listener asks the view model for more
 * articles as the user nears the end of the list, at most about once a second.
 */
package app.news.showmore.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NewsAnalytics
import app.feed.section.NewsItem
import app.navigation.Navigation
import app.news.showmore.section.SectionSpacingDecoration
import app.news.showmore.section.ShowMoreNewsAdapter
import app.screens.main.news2.NewsListener
import app.ui.bindings.ViewUtils
import app.ui.util.displayLoading
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.api.models.sector.Sector
import app.ui.binding.RecyclerPanelBinding as FragmentShowMoreNewsBinding
import com.capgemini.oscar.screens.main.sso.news.show_more.category.ShowMoreNewsViewModel
import kotlinx.coroutines.launch

class ShowMoreNewsFragment : ShowMoreCategoryFragmentBase() {
    private var title: String? = null
    lateinit var newsAnalytics: NewsAnalytics
    /**
     * Read lazily from the arguments; newInstance always stores a list here, which is empty when
     * null was passed.
     */
    private val sectors by lazy { requireArguments().getParcelableArrayList<Sector>(SECTOR_KEY) }
    /**
     * The cast relies on the arguments having been built by newInstance, which stores a
     * SectionType under this key.
     */
    private val sectionType by lazy { requireArguments().getSerializable(SECTION_TYPE) as SectionType }

    /**
     * Shared by the articles observer, which replaces its items, and by the scroll listener, which
     * reads its itemCount.
     */
    private val newsAdapter = ShowMoreNewsAdapter()

    /**
     * Casts the base class's viewBinding, so it is only usable after onCreateView has assigned it.
     */
    private val binding: FragmentShowMoreNewsBinding
        get() = viewBinding as FragmentShowMoreNewsBinding

    private val viewModel: ShowMoreNewsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stores the binding in the base-class field so the binding getter can read it.
        viewBinding = FragmentShowMoreNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before bindToolbar, which puts the title into the toolbar.
        title = requireArguments().getString(TITLE_KEY)
        observeViewModel()
        bindToolbar()
        initRecyclerView()
        // Called last, so the observers and adapter are already in place when the view model
        // starts loading.
        viewModel.configure(sectionType, sectors)
    }

    private fun addScrollListener() {
        binding.recyclerView.addOnScrollListener(LoadMoreScrollListener())
    }

    private fun initRecyclerView() {
        val context: Context = requireContext()
        binding.recyclerView.addItemDecoration(SectionSpacingDecoration(context))
        addScrollListener()
        newsAdapter.setListener(object : NewsListener {
            override fun onItemSelected(item: AbstractViewModel) {
            }

            override fun onRefresh() {
            }

            override fun onSourceSelected(item: Any, sourceView: Navigation.TransitionViews) {
                // Only NewsItem sources navigate; if Navigation.create returns null, nothing
                // opens.
                if (item is NewsItem) {
                    launch {
                        Navigation.create(item.element)?.open(requireContext(), sourceView)
                    }
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = newsAdapter
    }

    private fun bindToolbar() {
        // Tapping the toolbar jumps the list back to the first item.
        binding.toolBar.setOnClickListener({
            binding.recyclerView.scrollToPosition(0)
        })
        ViewUtils.setText(binding.titleTextView, title)
        // The toolbar image is only set and made visible when the section type has an icon.
        sectionType.icon?.let {
            binding.toolbarImageView.setImageResource(it)
            binding.toolbarImageView.setVisibility(View.VISIBLE)
        }
        binding.icon.setOnClickListener({
            activity?.onBackPressed()
        })
    }

    private fun observeViewModel() {
        // Both observers use viewLifecycleOwner, so updates stop when the fragment's view is
        // destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner, {
            view?.let { v ->
                v.displayLoading(it)
            }
        })

        viewModel.articles.observe(viewLifecycleOwner, {
            // Each emission replaces the adapter's whole item list.
            newsAdapter.items = it
        })
    }

    /**
     * Requests the next page when the last visible row comes within loadThreshold rows of the end,
     * and uses isLoading to stop repeat requests.
     */
    private inner class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
        private var isLoading = false
        private val loadThreshold = 7

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Falls back to position 0 when there is no LinearLayoutManager.
            val lastItemPosition = (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition() ?: 0
            // For example, with 20 items and a threshold of 7, a request fires once the last
            // visible position reaches 13. Later scrolls do nothing until isLoading is cleared.
            if (lastItemPosition >= newsAdapter.itemCount - loadThreshold && !isLoading) {
                isLoading = true
                viewModel.loadArticles()
                // Allow the next page request only after a short delay
                recyclerView.postDelayed(ResetLoadingRunnable(), 1000L)
            }
        }

        /**
         * Posted on the RecyclerView after one second; it clears the flag so a later scroll can
         * request again.
         */
        private inner class ResetLoadingRunnable : Runnable {
            override fun run() {
                isLoading = false
            }
        }
    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val SECTION_TYPE = "SECTION_TYPE"
        private const val SECTOR_KEY = "SECTOR_KEY"

        /**
         * A null sectors list is stored as an empty list, so the sectors argument is never
         * missing.
         */
        fun newInstance(title: String?, sectionType: SectionType, sectors: List<Sector>?): ShowMoreNewsFragment {
            val instance = ShowMoreNewsFragment()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putSerializable(SECTION_TYPE, sectionType)
            args.putParcelableArrayList(SECTOR_KEY, ArrayList(sectors ?: emptyList()))
            instance.arguments = args
            return instance
        }
    }
}
