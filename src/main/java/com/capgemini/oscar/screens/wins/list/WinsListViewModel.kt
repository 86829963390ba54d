/*
 * Loads a list of wins, either all wins or only the current user's, and converts them to cell
 * models. It publishes the outcome as a ListState through LiveData. fetchWins runs the repository
 * call inside the base class's launch and withLoading. Every state write then switches to the main
 * dispatcher, so observers receive updates on the main thread. Any exception from loading or
 * converting becomes an Error state that carries it, and item clicks open navigation only for Win
 * elements.
 */
package com.capgemini.oscar.screens.wins.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.WinMapper
import app.repository.WinRepository
import app.podcast.ui.BaseFragment
import app.navigation.Navigation
import app.navigation.wins.WinsNavigation
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.errors.AuthenticationException
import com.capgemini.oscar.api.errors.MissingMandatoryFieldException
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.errors.ParsingException
import com.capgemini.oscar.api.errors.SearchNoResultException
import com.capgemini.oscar.api.errors.ServerException
import com.capgemini.oscar.api.models.win.Win
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WinsListViewModel constructor(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val winsConverter: WinMapper,
    private val winsRepository: WinRepository
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    /**
     * Kept private and exposed read-only through state, so only this class sets ListState values.
     */
    private val mutableState = MutableLiveData<ListState>()
    val state: LiveData<ListState> = mutableState

    fun fetchWins(mineOnly: Boolean) {
        launch {
            withLoading {
                try {
                    val wins = getWinsList(mineOnly)
                    val winCells = winsConverter.toWinCells(wins)
                    // An empty or null cell list is published as Loading rather than Success, so
                    // observers never receive a Success with zero items.
                    if (winCells.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            mutableState.value = ListState.Loading
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            mutableState.value = ListState.Success(winCells)
                        }
                    }
                } catch (exception: Exception) {
                    withContext(Dispatchers.Main) {
                        mutableState.value = ListState.Error(exception)
                    }
                }
            }
        }
    }

    @Throws(
        AuthenticationException::class,
        MissingMandatoryFieldException::class,
        NoInternetException::class,
        ParsingException::class,
        SearchNoResultException::class,
        ServerException::class
    )
    /**
     * mineOnly true calls getMyWinList and false calls getWinList. The declared exceptions
     * propagate to the caller, which in fetchWins turns them into Error.
     */
    suspend fun getWinsList(mineOnly: Boolean) =
        if (mineOnly) winsRepository.getMyWinList() else winsRepository.getWinList()

    fun onItemClicked(fragment: BaseFragment, element: Any, sourceView: Navigation.TransitionViews?) {
        // Elements of any other type are ignored and no coroutine is launched.
        if (element is Win) {
            // Runs on the main dispatcher, wrapped in withLoading for the duration of the
            // navigation call.
            launch(Dispatchers.Main) {
                withLoading {
                    WinsNavigation(element).openWithResult(fragment, sourceView)
                }
            }
        }
    }

    /**
     * Sealed, so observers can match all three cases exhaustively in a when expression.
     */
    sealed class ListState {
        data class Error(val exception: java.lang.Exception) : ListState()
        object Loading : ListState()
        data class Success(val list: List<AbstractViewModel>) : ListState()
    }
}
