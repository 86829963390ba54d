/*
 * Shows one news folder: a title header, a vertical list of news items, an optional list of
 * archive entries and a favorite button. The arguments from newInstance supply the title, folder
 * id and section type. onViewCreated registers the observers and listeners, then calls
 * viewModel.init, whose LiveData states drive bindViewState. Tapping a news item opens its
 * navigation target; tapping an archive entry logs analytics and starts ShowMoreNewsActivity for
 * that archive id. The title field starts from the arguments and is replaced by each state's
 * title.
 */
package app.news.folder.content

import android.app.Activity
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
import app.ui.bindings.fadeOutThen
import app.ui.bindings.setTextOrGone
import app.ui.util.displayLoading
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.SectionType
import app.ui.binding.ExpertInfoBinding as FragmentShowMoreFolderNewsContentBinding
import com.capgemini.oscar.screens.main.sso.news.show_more.ShowMoreNewsActivity
import com.capgemini.oscar.screens.main.sso.news.show_more.folder.ShowFolderNewsContentViewModel
import com.capgemini.oscar.ui.search.SearchShowMore
import kotlinx.coroutines.launch

class ShowFolderNewsContentFragment : ShowFolderNewsContentFragmentBase() {

    /**
     * Must be set before an archive entry is tapped, because the click handler reads it and an
     * unset lateinit throws.
     */
    lateinit var newsAnalytics: NewsAnalytics

    private val adapter = ShowMoreNewsAdapter()
    private val viewModel: ShowFolderNewsContentViewModel by viewModels()
    /**
     * newInstance always stores this key; without it, casting the null result to the non-null type
     * would throw on first access.
     */
    private val sectionType by lazy {
        requireArguments().getSerializable(SECTION_TYPE) as SectionType
    }
    /**
     * If newInstance got a null folderId, the key is absent and Bundle.getLong returns its default
     * of 0L.
     */
    private val folderId by lazy { requireArguments().getLong(FOLDER_ID) }
    private var title: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentShowMoreFolderNewsContentBinding.inflate(inflater, container, false)
        val root = binding.root

        return root
    }

    private val binding: FragmentShowMoreFolderNewsContentBinding
        get() = viewBinding as FragmentShowMoreFolderNewsContentBinding

    private fun initRecyclerView() {
        val sectionSpacingDecoration = SectionSpacingDecoration(requireContext())
        binding.recyclerView.addItemDecoration(sectionSpacingDecoration)
        adapter.setListener(object : NewsListener {
            override fun onItemSelected(item: AbstractViewModel) {
            }

            override fun onSourceSelected(item: Any, sourceView: Navigation.TransitionViews) {
                // Only NewsItem sources are handled; any other type is ignored. Navigation.create
                // may return null, in which case nothing opens.
                if (item is NewsItem) {
                    // The fragment itself serves as the coroutine scope
                    launch {
                        val element = item.element

                        val navigation = Navigation.create(element)

                        navigation?.open(requireContext(), sourceView)
                    }
                }
            }

            override fun onRefresh() {

            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    private fun initClickListeners() {
        // Tapping the header area jumps the list back to its first item.
        binding.contentLayout.setOnClickListener { v: View ->
            binding.recyclerView.scrollToPosition(0)
        }

        // Shows the argument title until the first view state replaces it; a null title hides the
        // view.
        binding.titleTextView.setTextOrGone(title)

        binding.imageView.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.favoriteButton.setOnClickListener {
            viewModel.addToFavorite()
            // Lets whoever started the host activity see that the favorite state may have changed.
            activity?.setResult(Activity.RESULT_OK)
        }
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state -> bindViewState(state) }
        viewModel.favorite.observe(viewLifecycleOwner) { isFavorite -> binding.favoriteButton.setFavorited(isFavorite) }
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            view?.let { it.displayLoading(loading) }
        }
    }

    /**
     * Each state rebuilds the whole header and archive section. A null items list leaves the
     * adapter's current list untouched.
     */
    private fun bindViewState(viewState: TopicViewState) {
        title = viewState.title
        val items = viewState.items
        if (items != null) {
            adapter.items = items
        }
        binding.titleTextView.setTextOrGone(title)
        binding.dateTextView.setTextOrGone(viewState.subtitle)
        binding.listTitle.text = title
        binding.listDescribe.setTextOrGone(viewState.headLines)
        if (viewState.displayInProgress) {
            binding.animationGroup.visibility = View.VISIBLE
        } else {
            binding.animationGroup.visibility = View.GONE
        }
        // Clears the entries from the previous state so that repeated states don't stack
        // duplicates. For example, two states with two archives each still leave two entries, not
        // four.
        binding.container.removeAllViews()
        // A non-null but empty list still shows the archive group, just with no entries.
        if (viewState.foldersArchive != null) {
            binding.archiveGroup.visibility = View.VISIBLE
            for (archive in viewState.foldersArchive) {
                val showMore = SearchShowMore(requireContext())
                showMore.query = archive.title
                showMore.setPadding(0, resources.getDimensionPixelOffset(R.dimen.show_more_container_top_margin), 0, 0)
                showMore.setOnClickListener { view: View ->
                    view.fadeOutThen {
                        // Uses the title captured from this state, not the fragment's title field,
                        // which a later state may have changed.
                        newsAnalytics.trackArchivedTopicFolderClick(viewState.title, archive.title)
                        openArchive(archive)
                    }
                }
                binding.container.addView(showMore)
            }
        } else {
            binding.archiveGroup.visibility = View.GONE
        }
        binding.favoriteButton.setFavorited(viewState.isFavorite)
        // Applies the state's favorite flag, then resets the button's state.
        binding.favoriteButton.resetState()
    }

    /**
     * Reuses the current folder title and section type, and passes the archive id where the folder
     * id goes.
     */
    private fun openArchive(archive: FolderArchive) {
        requireActivity().startActivity(
            ShowMoreNewsActivity.createIntent(requireContext(), title, archive.id, sectionType, null)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Must run before initClickListeners, which displays this title.
        title = requireArguments().getString(TITLE_KEY)
        observeViewModel()
        initClickListeners()
        initRecyclerView()
        // Called last, so every observer and listener is in place before the view model starts
        // loading.
        viewModel.init(folderId, sectionType)
    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val FOLDER_ID = "FOLDER_ID"
        private const val SECTION_TYPE = "SECTION_TYPE"
        fun newInstance(title: String?, folderId: Long?, sectionType: SectionType): ShowFolderNewsContentFragment {
            val fragment = ShowFolderNewsContentFragment()

            val args = Bundle()
            args.putString(TITLE_KEY, title)
            // A null id leaves FOLDER_ID absent rather than storing a placeholder.
            if (folderId != null) {
                args.putLong(FOLDER_ID, folderId)
            }
            args.putSerializable(SECTION_TYPE, sectionType)
            fragment.arguments = args

            return fragment
        }
    }
}
