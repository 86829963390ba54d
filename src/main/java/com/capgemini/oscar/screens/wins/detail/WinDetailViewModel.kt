/*
 * Backs a screen that shows, edits and deletes one win. initWith loads the win by uuid, trying the
 * locale data cache before the repository, maps it through WinMapper and publishes the view state.
 * updateWin edits the cached win, sends it to the repository, saves it to the cache again and
 * republishes it; deleteWin removes the win through the repository and then signals success. Each
 * action runs in a coroutine started with launch, and every LiveData write switches to
 * Dispatchers.Main.
 */
package com.capgemini.oscar.screens.wins.detail

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.WinMapper
import app.repository.WinRepository
import app.datacache.locale.LocaleDataCache
import app.win.state.WinDetailViewState
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import com.capgemini.oscar.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WinDetailViewModel constructor(snackBar: ErrorSnackBar,
                                     snackBarWithRetry: ErrorSnackbarPresenter,
                                     authenticationNavigator: AuthNavigator,
                                     ioDispatcher: CoroutineDispatcher,
                                     private val winsConverter: WinMapper,
                                     private val winsRepository: WinRepository,
                                     private val dataCache: LocaleDataCache,
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    /**
     * Each constant carries the string resource a view can show for that failure.
     */
    enum class ValidationError(@StringRes val messageRes: Int) {
        EMPTY(R.string.this_value_can_not_be_empty),
        TOO_LONG(R.string.this_value_is_too_long)
    }

    /**
     * Backing value for currentColor; it starts as WHITE until the setter replaces it.
     */
    private var themeColor = ErrorSnackBar.ErrorMessage.MessageColor.WHITE

    override var currentColor
        get() = themeColor
        set(value) { themeColor = value }

    private val winDetailStateMutable = MutableLiveData<WinDetailViewState>()
    val winDetailStateLiveData: LiveData<WinDetailViewState> = winDetailStateMutable

    /**
     * Receives the accepted trimmed text, not an error message.
     */
    private val textFieldErrorMutable = MutableLiveData<String>()
    val textFieldErrorLiveData: LiveData<String> = textFieldErrorMutable

    /**
     * Set only on a failed check; an accepted value leaves the last error in place.
     */
    private val errorTypeMutable = MutableLiveData<ValidationError>()
    val errorTypeLiveData: LiveData<ValidationError> = errorTypeMutable

    /**
     * Only ever set to true, once the repository delete has returned.
     */
    private val deleteResultMutable = MutableLiveData<Boolean>()
    val deleteResultLiveData: LiveData<Boolean> = deleteResultMutable


    // Publishes the trimmed text when it is valid, otherwise the validation error.
    fun checkTextField(text: String?, maxLength: Int) {
        launch {
            // Trimming first makes whitespace-only input EMPTY, and "  ab  " with maxLength 2
            // passes as "ab".
            val processedText = text?.trim()
            when {
                processedText.isNullOrEmpty() -> {
                    withContext(Dispatchers.Main) {
                        errorTypeMutable.value = ValidationError.EMPTY
                    }
                }

                // Exactly maxLength characters is accepted; only longer text fails.
                processedText.length > maxLength -> {
                    withContext(Dispatchers.Main) {
                        errorTypeMutable.value = ValidationError.TOO_LONG
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        textFieldErrorMutable.value = processedText
                    }
                }
            }
        }
    }

    fun deleteWin(uuid: String) {
        launch {
            withLoading {
                winsRepository.deleteWin(uuid)

                // If deleteWin throws, this line is skipped and no result is published.
                withContext(Dispatchers.Main) { deleteResultMutable.value = true }
            }
        }
    }


    fun initWith(uuid: String?) {
        // A null uuid starts no work, so the state LiveData stays unset.
        uuid?.let {
            launch {
                withLoading {
                    // A cache hit skips the repository call.
                    val win = dataCache.getWin(uuid) ?: winsRepository.getWin(uuid)
                    val winDetailViewState = winsConverter.toWinDetail(win)

                    withContext(Dispatchers.Main) { winDetailStateMutable.value = winDetailViewState }
                }
            }
        }
    }

    fun updateWin(uuid: String, newName: String?, newDescription: String?) {
        launch {
            withLoading {
                // Only a cached win can be updated; on a cache miss the block returns without
                // publishing anything.
                val win = dataCache.getWin(uuid) ?: return@withLoading
                // The win object from the cache is changed directly before the repository call.
                win.name = newName
                win.description = newDescription
                winsRepository.updateWin(uuid, win)
                // The cache is saved only after updateWin returns, so a failed update skips this
                // save.
                dataCache.saveWin(win)

                val winDetailViewState = winsConverter.toWinDetail(win)

                withContext(Dispatchers.Main) { winDetailStateMutable.value = winDetailViewState }
            }
        }
    }
}
