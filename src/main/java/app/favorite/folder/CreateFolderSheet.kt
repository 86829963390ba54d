/*
 * Shows a bottom sheet where the user types a folder name and asks the view model to create the
 * folder. Tapping the footer sends the typed text to createFolder. Each message the view model
 * emits then decides the outcome: a created folder goes to the listener and closes the sheet, an
 * error appears under the field, and a message with neither just closes the sheet. The listener
 * must be set through create and must be a BottomSheetFavoriteCallback.
 */
package app.favorite.folder

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.capgemini.oscar.screens.bottom_sheet_favorite.BottomSheetViewModel
import com.example.app.R
import app.ui.binding.BottomSheetInputBinding as BottomSheetCreateFolderBinding
import app.podcast.ui.BaseBottomSheetDialog.DismissListener as Communicator
import app.favorite.sheet.BottomSheetFavoriteCallback
import app.favorite.sheet.FolderError
import app.favorite.bottomsheet.Folder
import app.ui.bindings.hideKeyboard
import app.ui.util.displayLoading

class CreateFolderSheet : FolderFragmentBase(false, true) {

    /**
     * viewModels() scopes the view model to this fragment, so it and its pending results survive
     * configuration changes of this sheet.
     */
    private val viewModel: BottomSheetViewModel by viewModels()
    /**
     * Casts the base class's viewBinding, so it is only usable after onCreateView has assigned it.
     */
    private val binding get() = viewBinding as BottomSheetCreateFolderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BottomSheetCreateFolderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun showError(error: FolderError) {
        // Errors other than the two named ones fall back to the generic unknown_error text.
        binding.folderNameInputLayout.error = when (error) {
            FolderError.FOLDER_ALREADY_EXIST -> getString(R.string.folder_already_exist)
            FolderError.EMPTY_FIELD -> getString(R.string.empty_folder_text)
            else -> getString(R.string.unknown_error)
        }
    }

    private fun setUpListeners() {
        binding.run {
            // The Done key only hides the keyboard and does not submit. Returning false for other
            // actions leaves them to the default handling.
            folderNameEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    folderNameEditText.hideKeyboard()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // Tapping the title closes the sheet without creating anything.
            titleText.setOnClickListener { dismiss() }
            footerText.setOnClickListener { submitFolderName()  }
        }
    }


    private fun notifyFolderSelected(folderViewModel: Folder) {
        // The cast throws if the listener was not set to a BottomSheetFavoriteCallback. The result
        // is reported with request code 200 and RESULT_OK.
        val communicator = listener as BottomSheetFavoriteCallback
        communicator.onFolderPicked(CREATE_FOLDER_REQUEST, RESULT_OK, folderViewModel)
        dismiss()
    }

    private fun submitFolderName() {
        // A null or empty name is forwarded unchanged, so any empty-field check is left to the
        // view model.
        viewModel.createFolder(binding.folderNameEditText.text?.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        viewModel.run {
            // The folder is checked first, so a message carrying both a folder and an error counts
            // as success.
            messages.observe(viewLifecycleOwner) {
                if (it.folder != null) {
                    notifyFolderSelected(it.folder)
                } else if (it.error != null) {
                    showError(it.error)
                } else {
                    dismiss()
                }

            }
            loadingState.observe(viewLifecycleOwner) {
                view.displayLoading(it)
            }
        }
    }

    companion object {
        fun create(communicator: Communicator) =
            CreateFolderSheet().apply {
                listener = communicator
            }

        private const val CREATE_FOLDER_REQUEST = 200
    }
}
