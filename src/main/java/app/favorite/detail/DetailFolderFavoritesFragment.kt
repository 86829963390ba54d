/*
 * Shows the favorites saved in one folder as a two-column staggered grid, with filtering by item
 * type, an edit mode for picking items, and actions to delete or move them. The folder id and name
 * come from the arguments bundle built by newInstance. onViewCreated sets up the adapter,
 * observers and click listeners, then asks the view model for the first load. Both the plain and
 * the filtered LiveData results replace the adapter list, leave edit mode and set isLoaded, which
 * gates the edit button. onResume and a true favoritesLoading value reload through reloadData,
 * which chooses filtered or plain loading from the filter's active state.
 */
package app.favorite.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.favorite.bottomsheet.BottomSheetFavoriteFragment
import app.favorite.bottomsheet.Folder
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.favorite.detail.viewmodels.ItemType
import app.favorite.folder.CreateFolderSheet
import app.favorite.question.YesNoQuestionSheet
import app.favorite.sheet.FavoriteCommunicator
import app.navigation.Navigation
import app.ui.binding.FavoriteDetailBinding
import app.ui.bindings.toPx
import app.ui.recycler.decoration.GridSpacingDecoration
import app.ui.recycler.decoration.LeadingSpacingDecoration
import app.ui.util.displayLoading
import app.ui.util.requireConnection
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.screens.favorite.detail_folder.CustomStaggeredLayoutManager
import kotlinx.coroutines.launch

class DetailFolderFavoritesFragment : InjectableDetailFolderFragment(),
    FavoriteCommunicator {

    /**
     * Falls back to -1 when there are no arguments or no id under the key. Being lazy, it is read
     * once, after newInstance has set the arguments.
     */
    private val folderId by lazy {
        arguments?.getLong(FOLDER_ID_EXTRA, -1L) ?: -1L
    }

    /**
     * An empty name is used when none was passed; it becomes the toolbar title and fills the
     * delete question.
     */
    private val folderName by lazy {
        arguments?.getString(FOLDER_NAME_EXTRA) ?: ""
    }

    /**
     * Casts the viewBinding assigned in onCreateView, so reading it before that assignment fails
     * the cast.
     */
    private val binding: FavoriteDetailBinding
        get() = viewBinding as FavoriteDetailBinding

    /**
     * Cleared by reloadData and set again only when an observer delivers a list, so edit taps made
     * while data is loading are ignored.
     */
    private var isLoaded = false

    /**
     * Leaving edit mode resets the label to select-all and hides the action bar. Entering it
     * changes only the label; the action bar appears later, when an item tap finds visible items.
     */
    override fun setEditMode(value: Boolean) {
        super.setEditMode(value)

        if (!value) {
            binding.buttonEditFav.text = getText(R.string.favorite_detail_show_select_all)
            binding.buttonContent.visibility = View.GONE
        } else {
            binding.buttonEditFav.text = getText(R.string.favorite_detail_show_select_none)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FavoriteDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Asks nothing when the adapter is missing or returns no items. One item gives the singular
     * question and two or more the plural one. Confirming passes that same captured list to
     * deleteItems.
     */
    fun showDeleteDialog() {
        val items = adapter?.getVisibleItems()

        if (items.isNullOrEmpty()) {
            return
        }

        val message = if (items.size == 1) {
            getString(R.string.delete_item_question, folderName)
        } else {
            getString(R.string.delete_item_question_plural, folderName)
        }

        val fragment = YesNoQuestionSheet.create(
            { viewModel.deleteItems(items) },
            message,
            "Yes",
            "No"
        )

        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after the load in onViewCreated,
        // without the loading indicator. It also scrolls to the top and leaves edit mode.
        reloadData(false)
    }

    private fun setupFilters() {
        val values = listOf(
            "Offers" to ItemType.OFFER,
            "News" to ItemType.NEWS,
            "Use Cases" to ItemType.USE_CASE,
            "CxOs" to ItemType.INTERVIEW,
            "COE Sales Supports" to ItemType.EXPERT,
            "Industries" to ItemType.PATH_FORWARD,
        )

        // Each label is paired with an item type. A tap passes the selected types to updateFilters
        // for this folder.
        binding.filter.setFilters(values)
        binding.filter.onItemClick = { types ->
            viewModel.updateFilters(types, folderId)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        favorites.observe(viewLifecycleOwner, { state ->
            setEditMode(false)
            adapter?.items = state.items.toList()
            isLoaded = true
        })
        // An empty result with no active filter means the folder has nothing left, so the screen is
        // closed. The list is still updated and edit mode cleared below.
        filteredFavorites.observe(viewLifecycleOwner, { state ->
            if (state.items.isNullOrEmpty() && binding.filter.activeFilters.isNullOrEmpty()) {
                // Closing happens before the list update below, so the update still runs while the
                // screen is going away.
                activity?.onBackPressed()
            }

            setEditMode(false)
            adapter?.items = state.items.toList()
            isLoaded = true
        })
        loadingState.observe(viewLifecycleOwner, { isLoading ->
            view?.displayLoading(isLoading)
        })
        // Only a true value triggers a reload, with the indicator shown; false is ignored.
        favoritesLoading.observe(viewLifecycleOwner, { needsReloading ->
            if (needsReloading) {
                reloadData(true)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.adapter = FeedAdapter()

        binding.recyclerView.adapter = adapter
        // Two columns stacked vertically; the grid decoration below takes the same span count of
        // 2.
        binding.recyclerView.layoutManager = CustomStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(2, 20.toPx(requireContext()), 15.toPx(requireContext()))
        )
        binding.recyclerView.addItemDecoration(LeadingSpacingDecoration(1, 30.toPx(requireContext())))
        binding.toolbar.title = folderName
        // Outside edit mode, an Expert item opens only when a connection is available and other
        // items open directly. In edit mode, the action bar shows and the app bar collapses while
        // there are visible items, and the bar hides when there are none.
        adapter?.listener = { model, sourceView ->
            if (!isEditMode()) {
                if (model.element is Expert) {
                    requireContext().requireConnection(getString(R.string.experts_toolbar_title)) {
                        openItem(model, sourceView)
                    }
                } else {
                    openItem(model, sourceView)
                }
            } else {
                val items = adapter?.getVisibleItems()
                if (!items.isNullOrEmpty()) {
                    binding.buttonContent.visibility = View.VISIBLE
                    binding.appBar.setExpanded(false)
                } else {
                    binding.buttonContent.visibility = View.GONE
                }
            }
        }

        observeViewModel()
        setupClickListeners()

        viewModel.loadFavorites(folderId, true)
    }

    private fun setupClickListeners() {
        setupFilters()
        binding.image.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
            binding.appBar.setExpanded(true)
        }
        binding.buttonEditFav.setOnClickListener {
            // isLoaded blocks toggling edit mode until a list has arrived.
            if (isLoaded) {
                setEditMode(!isEditMode())
            }
        }
        binding.countText.setOnClickListener {
            requireContext().requireConnection {
                showDeleteDialog()
            }
        }
        binding.footer.setOnClickListener {
            requireContext().requireConnection {
                openMoveDialog()
            }
        }
    }

    private fun openMoveDialog() {
        val fragment = BottomSheetFavoriteFragment.newInstance(this, requireContext().getString(R.string.favorite_detail_folder_choose_dialog_title), folderId)
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
    }

    private fun openItem(model: FavoriteViewModel, sourceView: Navigation.TransitionViews) {
        // Navigation.create can return null, and then the safe calls open nothing.
        launch {
            val navigation = Navigation.create(model.element)
                ?.configure(true)
                ?.setEnabled(true)

            navigation?.open(
                requireContext(),
                sourceView,
            )
        }
    }

    /**
     * Scrolls to the top and clears isLoaded before the request, and leaves edit mode after it.
     * With active filters it reapplies them through updateFilters instead of a plain load.
     */
    private fun reloadData(withLoader: Boolean) {
        scrollToTopAndExpand()
        isLoaded = false

        if (binding.filter.activeFilters.isNullOrEmpty()) {
            viewModel.loadFavorites(folderId, withLoader)
        } else {
            viewModel.updateFilters(binding.filter.activeFilters, folderId)
        }

        setEditMode(false)
    }

    private fun scrollToTopAndExpand() {
        binding.recyclerView.scrollToPosition(0)
        binding.appBar.setExpanded(true)
    }

    override fun onFolderPicked(requestCode: Int, resultCode: Int, folder: Folder) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Request code 200 moves the visible items into the picked folder and does nothing when
        // there are none. Code 300 opens the create-folder sheet instead. A result other than
        // RESULT_OK, or any other code, does nothing.
        if (requestCode == 200) {
            // Move the selected items into the picked folder
            val items = adapter?.getVisibleItems()

            if (!items.isNullOrEmpty()) {
                viewModel.moveToAnotherFolder(folder, items)
            }
        } else if (requestCode == 300) {
            // Ask for a new folder to be created
            val fragment = CreateFolderSheet.create(this)
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
        }
    }

    companion object {
        private const val FOLDER_ID_EXTRA = "FOLDER_ID"
        private const val FOLDER_NAME_EXTRA = "FOLDER_NAME"

        /**
         * Stores the id and name under the keys read lazily by folderId and folderName.
         */
        fun newInstance(folderId: Long, folderName: String): DetailFolderFavoritesFragment = DetailFolderFavoritesFragment().apply {
            this.arguments = bundleOf(
                FOLDER_ID_EXTRA to folderId,
                FOLDER_NAME_EXTRA to folderName,
            )
        }
    }
}
