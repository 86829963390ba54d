/*
 * Shows the user's favorite folders in a vertical list and lets them open, create and delete
 * folders. When the view is created, it subscribes to the view model's loading, favorites and
 * reload-request streams and then sets up click listeners, the adapter and the recycler view, in
 * that order, so the adapter exists before the recycler view receives it. Every reload goes
 * through loadFavorites, which clears the visible flag and leaves edit mode. The favorites
 * observer sets visible again once a result arrives. While visible is false, the edit button is
 * ignored.
 */
package app.favorite.folder2

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorite.bottomsheet.Folder
import app.favorite.folder.CreateFolderSheet
import app.favorite.question.YesNoQuestionSheet
import app.favorite.sheet.FavoriteCommunicator
import app.ui.bindings.toPixels
import app.ui.util.displayLoading
import app.ui.util.requireConnection
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import app.ui.binding.RecyclerScreenBinding2 as FragmentMainFavoritesBinding
import com.capgemini.oscar.screens.favorite.detail_folder.DetailFolderFavoritesActivity

class MainFavoritesFragment :
        InjectableFavoriteFragment(),
        FavoriteCommunicator {

    /**
     * Turning edit mode off also hides the delete button. Turning it on only relabels the button,
     * so the delete button stays hidden until a row tap in edit mode shows it.
     */
    override fun setEditMode(value: Boolean) {
            super.setEditMode(value)
            if (!value) {
                binding.buttonEditFav.text = getString(R.string.favorites)
                binding.deleteButton.visibility = View.GONE
            } else {
                binding.buttonEditFav.text = getString(R.string.favorites_edit)
            }
        }

    /**
     * Valid only after onCreateView has assigned viewBinding. The cast throws if viewBinding is
     * null or of another type.
     */
    private val binding: FragmentMainFavoritesBinding
        get() = viewBinding as FragmentMainFavoritesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentMainFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            view?.displayLoading(it)
        })

        viewModel.favorites.observe(viewLifecycleOwner) {
            // Every result, an empty one too, replaces the items and leaves edit mode.
            this.adapter?.items = it.items.toList()
            adapter?.notifyDataSetChanged()
            setEditMode(false)
            visible = true
        }
        viewModel.favoritesLoading.observe(viewLifecycleOwner, Observer {
            // Only a true value triggers a reload with the loading indicator. False is ignored.
            if (it) loadFavorites(true)
        })
    }

    private fun setupClickListeners() {
        binding.icon.setOnClickListener { requireActivity().onBackPressed() }
        binding.footer.setOnClickListener { scrollToTop() }
        binding.buttonEditFav.setOnClickListener {
            // Toggling is blocked while a load is pending, because loadFavorites clears visible
            // until the favorites observer sets it again.
            if (visible) {
                this@MainFavoritesFragment.setEditMode(!this@MainFavoritesFragment.isEditMode())
            }
        }
        binding.deleteButton.setOnClickListener { requireContext().requireConnection { confirmDeleteSelected() } }

        setupFolderActions()
        setupRecyclerView()
    }

    private fun setupFolderActions() {
        adapter = SheetItemAdapter().apply {
            onHeaderClick = {
                requireContext().requireConnection {
                    this@MainFavoritesFragment.setEditMode(false)
                    val sheet = CreateFolderSheet.create(this@MainFavoritesFragment)
                    sheet.show(requireActivity().supportFragmentManager, sheet.tag)
                }
            }
        }
        // The second callback argument is unused. Outside edit mode, a tap opens the folder detail
        // only when the folder has at least one element, so taps on empty folders do nothing.
        adapter?.listener = { model, _ ->
            if (!isEditMode()) {
                // Elements reaching this listener are cast to FavoriteFolder, and any other type
                // throws.
                val item = model.element as FavoriteFolder
                if (item.totalElements > 0) {
                    val intent = DetailFolderFavoritesActivity.createIntent(requireContext(), item.id, item.name)
                    startActivity(intent)
                }
            } else {
                // The list read here is the one confirmDeleteSelected passes to deleteFolders. The
                // button shows only while that list has at least one entry.
                if (adapter?.getVisibleItems().isNullOrEmpty()) {
                    binding.deleteButton.visibility = View.GONE
                } else {
                    binding.deleteButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Views without an adapter position, for example while being removed, keep a zero
                // offset.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }

                // Every row except the first gets a top gap of 50 converted through toPixels. This
                // spaces the rows apart without adding space above the list.
                if (position != 0) {
                    outRect.top = 50.toPixels(requireContext())
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The loading indicator and scroll to top happen only when nothing is listed yet. With
        // items already shown, the refresh runs quietly.
        this.loadFavorites(adapter?.items.isNullOrEmpty())
    }

    override fun onFolderPicked(code: Int, resultCode: Int, folder: Folder) {
        if (resultCode == Activity.RESULT_OK) {
            when (code) {
                // Only request code 200 with RESULT_OK reloads. Other codes and any non-OK result
                // are ignored.
                200 -> loadFavorites(true)
            }
        }
    }

    private fun loadFavorites(withLoading: Boolean) {
        if (withLoading) scrollToTop()
        visible = false
        viewModel.loadFavoriteFolders(withLoading)
        // Placed after the request, so every reload ends edit mode, which in turn hides the delete
        // button.
        setEditMode(false)
    }

    private fun scrollToTop() {
        this.binding.recyclerView.scrollToPosition(0)
    }

    private fun confirmDeleteSelected() {
        val selectedFavorites = adapter?.getVisibleItems()
        if (!selectedFavorites.isNullOrEmpty()) {
            val questionText =
                    if (selectedFavorites.size == 1) {
                        val folder = selectedFavorites[0].element as FavoriteFolder
                        getString(R.string.delete_question_folder, folder.name)
                    } else {
                        getString(R.string.delete_question_folders)
                    }

            // Deletion happens only through the sheet's positive callback, using the list read
            // when the sheet was opened.
            val sheet = YesNoQuestionSheet.create(
                    { viewModel.deleteFolders(selectedFavorites) },
                    title = questionText,
                    positiveText = "Yes",
                    negativeText = "No"
            )
            sheet.show(requireActivity().supportFragmentManager, sheet.tag)
        }
    }

    companion object {
        fun newInstance() = MainFavoritesFragment()
    }
}
