/*
 * Backs a bottom sheet for favorite folders. getAllFolders loads the stored folders, converts them
 * and drops the one whose id equals poiId. It then appends an "add new" entry, publishes the list
 * through folders and caches every name for duplicate checks. createFolder reuses that name cache,
 * filling it from favoriteManager.getFolders when it is empty, then validates the name and asks
 * favoriteManager to add the folder. The new folder or an error is reported through messages, and
 * both public calls do their work inside withLoading in a launched coroutine.
 */
package com.capgemini.oscar.screens.bottom_sheet_favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import com.capgemini.oscar.application.MainApplication
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.favorite.FavoriteConverter
import app.favorite.FavoriteManager
import app.favorite.sheet.FolderError
import app.favorite.sheet.FolderListState
import app.favorite.sheet.FolderResult
import app.favorite.bottomsheet.Folder
import app.favorite.bottomsheet.FolderType
import app.ui.bindings.getFirstColorFromArray
import app.ui.bindings.toHexColorString
import kotlinx.coroutines.launch

class BottomSheetViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val favoriteManager: FavoriteManager,
    private val favoriteConverter: FavoriteConverter
) :
    BaseViewModel(
        snackBar,
        snackBarWithRetry,
        authenticationNavigator
    ) {

    /**
     * A FolderListState holding null means loading the folders threw.
     */
    private val foldersMutable = MutableLiveData<FolderListState>()
    val folders: LiveData<FolderListState> = foldersMutable

    private val messagesMutable = MutableLiveData<FolderResult>()
    val messages: LiveData<FolderResult> = messagesMutable

    /**
     * Names used for case-insensitive duplicate checks; when filled by getAllFolders this also
     * holds the add-new item's label.
     */
    private val folderNames = mutableListOf<String>()

    /**
     * Set when the last name load threw; createFolder then skips validation and creation entirely.
     */
    private var folderNamesLoadFailed = false

    /**
     * Placeholder entry with id 0 and position 0, marked ADD_NEW_ONE so the list can offer a
     * create action.
     */
    private fun createNewFolderItem(): Folder {
        return Folder(
            id = 0L,
            name = MainApplication.INSTANCE.getString(R.string.bottom_sheet_new_folder),
            position = 0,
            type = FolderType.ADD_NEW_ONE
        )
    }

    /**
     * Posts EMPTY_FIELD for null or "" and FOLDER_ALREADY_EXIST for a duplicate; a whitespace-only
     * name passes.
     */
    private fun validateFolderName(folderName: String?): Boolean {
        return if (folderName.isNullOrEmpty()) {
            messagesMutable.value = FolderResult(error = FolderError.EMPTY_FIELD)
            false
        } else {
            when (folderNameExists(folderName)) {
                true -> {
                    messagesMutable.value =
                        FolderResult(error = FolderError.FOLDER_ALREADY_EXIST)
                    false
                }

                false -> true
            }
        }
    }

    fun createFolder(folderName: String?) {
        launch {
            withLoading {
                // An empty cache triggers a name fetch; if there are no folders at all, it stays
                // empty and is refetched on every call.
                if (folderNames.isEmpty()) {
                    loadFolder(null)
                }
                if (!folderNamesLoadFailed && validateFolderName(folderName)) {
                    // The non-null assertion holds because validateFolderName returns false for
                    // null.
                    createFolderRequest(folderName!!)
                }
            }
        }
    }

    private suspend fun createFolderRequest(folderName: String) {
        try {
            val newFolder =
                favoriteManager.addFolder(buildFavoriteFolder(folderName))
            messagesMutable.value = FolderResult(
                folder = favoriteConverter.convertFolder(newFolder)
            )
        } catch (e: Exception) {
            // Any failure in adding or converting maps to UNKNOWN_ERROR.
            messagesMutable.value = FolderResult(error = FolderError.UNKNOWN_ERROR)
        }
    }

    /**
     * The new folder has id 0, position 0 and the first color of folder_color_list as a hex
     * string.
     */
    private fun buildFavoriteFolder(name: String) = FavoriteFolder(
        0L,
        name,
        getFirstColorFromArray(R.array.folder_color_list, MainApplication.INSTANCE.applicationContext)
            .toHexColorString(),
        0,
        null,
        null,
        true
    )

    private fun folderNameExists(folderName: String): Boolean {
        folderNames.forEach {
            // ignoreCase is true, so "Work" matches an existing "work".
            if (folderName.equals(it, true)) {
                return true
            }
        }
        return false
    }

    fun getAllFolders(poiId: Long?) {
        launch {
            withLoading {
                try {
                    val favoriteFolderList = favoriteManager.getStoredFolders()
                    val folders = mutableListOf<Folder>()

                    folders.addAll(favoriteConverter.convertFolders(favoriteFolderList))

                    if (poiId != null) {
                        // Removes at most the first folder whose id equals poiId.
                        folders.firstOrNull { it.id == poiId }?.let { folders.remove(it) }
                    }

                    // Appended after conversion so the add-new item comes last; loadFolder then
                    // records its label as a taken name too.
                    folders.add(createNewFolderItem())
                    loadFolder(folders)
                    foldersMutable.value = FolderListState(folders)
                } catch (e: Exception) {
                    foldersMutable.value = FolderListState(null)
                }
            }
        }
    }


    private suspend fun loadFolder(folders: List<Folder>?) {
        try {
            // Clearing first means a failed fetch leaves the cache empty rather than stale.
            folderNames.clear()
            folderNamesLoadFailed = false
            if (folders != null) {
                folders.forEach {
                    folderNames.add(it.name)
                }
            } else {
                val storedFolders = favoriteManager.getFolders()
                storedFolders.forEach {
                    folderNames.add(it.name)
                }
            }
        } catch (e: Exception) {
            folderNamesLoadFailed = true
            displayMessage(e.message)
        }
    }
}
