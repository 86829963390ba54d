/*
 * Shows a bottom sheet in which the user picks a favorite folder from a horizontal list.
 * newInstance stores the callback, an optional question and a selected folder id in plain fields.
 * onViewCreated then observes the view model, sets up the views and asks for all folders. A
 * non-null list fills a FolderAdapter, and a tap sends the folder to onFolderPicked with a request
 * code based on its type before the sheet closes. A null list sends a cancelled result with a
 * placeholder folder and also closes the sheet.
 */
package app.favorite.bottomsheet

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.favorite.sheet.BottomSheetFavoriteCallback
import app.ui.binding.UnderlinedListBinding as BottomSheetAddToFavoriteBinding
import app.ui.bindings.dpToPx
import app.ui.recycler.decoration.EdgeSpacingDecoration
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.ui.util.displayLoading
import com.capgemini.oscar.screens.bottom_sheet_favorite.BottomSheetViewModel

class BottomSheetFavoriteFragment : BottomSheetFragmentBase(false, true) {

    companion object {
        fun newInstance(
            communicator: BottomSheetFavoriteCallback,
            questionText: String? = null,
            selectedFolderId: Long? = null
        ) =
            BottomSheetFavoriteFragment().apply {
                this.listener = communicator
                this.questionText = questionText
                this.selectedFolderId = selectedFolderId
            }
    }

    /**
     * When this is null, bottomSheetQuestion keeps the text its layout gives it.
     */
    private var questionText: String? = null
    /**
     * This id is passed to getAllFolders as it is and may be null.
     */
    private var selectedFolderId: Long? = null
    private val viewModel by viewModels<BottomSheetViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomSheetAddToFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val binding get() = viewBinding as BottomSheetAddToFavoriteBinding

    private fun setupViews() {
        // Items are 7dp apart with 30dp at both ends, converted to pixels for the current context.
        binding.folderRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.folderRecyclerView.addItemDecoration(ItemSpacingDecoration(7.dpToPx(requireContext()), 7.dpToPx(requireContext()), Orientation.HORIZONTAL))
        binding.folderRecyclerView.addItemDecoration(EdgeSpacingDecoration(30.dpToPx(requireContext()), 30.dpToPx(requireContext()), Orientation.HORIZONTAL))
        questionText?.let {
            binding.bottomSheetQuestion.text = it
        }
        // The only button cancels by dismissing, and it does not call the listener.
        binding.button.text = "Cancel"
        binding.button.listener = {
            dismiss()
        }
    }

    /**
     * Each emission builds a new adapter, so the whole list is replaced rather than updated.
     */
    private fun showFolders(folders: List<Folder>) {
        binding.folderRecyclerView.adapter = FolderAdapter().apply {
            onFolderClick = {
                selectFolder(it)
            }
            this.folders = folders
        }
    }

    private fun selectFolder(folder: Folder) {
        // The request code tells the callback which kind of folder was chosen: STANDARD gives 200
        // and ADD_NEW_ONE gives 300.
        val requestCode = if (folder.type == FolderType.STANDARD) 200 else 300
        (listener as BottomSheetFavoriteCallback).onFolderPicked(requestCode, Activity.RESULT_OK, folder)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null folders, the callback gets request code 200, RESULT_CANCELED and a folder with
        // id -1, position -1 and name "Cancel", then the sheet closes.
        viewModel.folders.observe(viewLifecycleOwner, Observer { folderList ->
            if (folderList.folders != null) {
                showFolders(folderList.folders)
            } else {
                (listener as BottomSheetFavoriteCallback).onFolderPicked(
                    200,
                    Activity.RESULT_CANCELED,
                    Folder(
                        position = -1,
                        id = -1,
                        name = "Cancel",
                        items = null,
                        type = FolderType.STANDARD
                    )
                )
                dismiss()
            }
        })
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loading ->
            view.displayLoading(loading)
        })
        // The views are set up before the folders are requested.
        setupViews()
        viewModel.getAllFolders(selectedFolderId)
    }
}
