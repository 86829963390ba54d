/*
 * Builds the list shown on the expert support screen. initWith reads the experts from the locale
 * cache and converts them into list items. It puts a support header item first and publishes the
 * list on the main thread through the list LiveData. createSupportItem builds that header from
 * string resources.
 */
package com.capgemini.oscar.screens.expert_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.ExpertMapper
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.feed.item.AlignedTextItem
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpertSupportViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val dataCache: LocaleDataCache,
    private val expertConverter: ExpertMapper
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val mutableList = MutableLiveData<List<AbstractViewModel>?>()
    val list: LiveData<List<AbstractViewModel>?> = mutableList

    fun initWith() {
        launch {
            // When the cache returns null, nothing is published and list keeps its previous value.
            dataCache.getExperts()?.let { experts ->
                val expertsList = expertConverter.toExpertItems(experts)
                // Copied into a mutable list so the header can be inserted; if conversion returns
                // null, updatableList stays null and null is published.
                val updatableList = expertsList?.toMutableList()
                // The header goes at index 0, above every expert.
                updatableList?.add(0, createSupportItem())
                // LiveData's value setter must run on the main thread, so only the assignment
                // switches to Dispatchers.Main.
                withContext(Dispatchers.Main) { mutableList.value = updatableList }
            }
        }
    }

    /**
     * Title and subtitle come from the application-wide MainApplication.INSTANCE, so this works
     * only once that instance is set.
     */
    fun createSupportItem(): AbstractViewModel {
        return AlignedTextItem(
            MainApplication.INSTANCE.getString(R.string.expert_support_title_page),
            MainApplication.INSTANCE.getString(R.string.expert_support_item_list_subtitle_string)
        )
    }
}
