/*
 * Loads one news folder by id and converts it for display using the section type given to init.
 * The result is exposed through state. It also toggles the loaded topic as a favorite. init must
 * run first: it sets sectionType and, once the load finishes, newsTopic, which addToFavorite
 * needs, so until then addToFavorite does nothing.
 */
package com.capgemini.oscar.screens.main.sso.news.show_more.folder

import androidx.lifecycle.LiveData
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.news.SectionType
import androidx.lifecycle.MutableLiveData
import app.converters.HomeNewsConverter
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.favorite.folder2.BottomSheetManager
import app.news.folder.content.TopicViewState as ShowFolderViewState
import app.repository.ShowAllRepository
import kotlinx.coroutines.launch

class ShowFolderNewsContentViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val bottomSheetManager: BottomSheetManager,
    private val homeNewsConverter: HomeNewsConverter,
    private val showMoreRepository: ShowAllRepository
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val mutableState = MutableLiveData<ShowFolderViewState>()
    val state: LiveData<ShowFolderViewState> = mutableState

    /**
     * Stays null until the folder load in init succeeds, and addToFavorite reads it.
     */
    private var newsTopic: NewsTopic? = null
    private lateinit var sectionType: SectionType
    private val mutableFavorite = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> = mutableFavorite

    fun addToFavorite() {
        newsTopic?.let {
            launch {
                // The callback posts the flag the manager reports, so favorite changes only after
                // the manager answers.
                bottomSheetManager.onFavoriteClicked(it) { isFavorite ->
                    mutableFavorite.postValue(isFavorite)
                }
            }
        }
    }

    fun init(folderId: Long, type: SectionType) {
        // Set before the launch so the conversion inside the coroutine can read it.
        this.sectionType = type
        launch {
            withLoading {
                val topic = showMoreRepository.loadContentFolder(folderId)
                // Kept so that later favorite taps act on this topic.
                newsTopic = topic
                mutableState.postValue(homeNewsConverter.convert(topic, this@ShowFolderNewsContentViewModel.sectionType))
            }
        }
    }

}
