/*
 * Builds a fixed list of three reasons from string resources, with no network call. Each reason
 * becomes a LabelItem, and a header item is inserted in front. The result is published through the
 * read-only items LiveData. loadReasons also keeps the reasons in reasonList, and any exception
 * while building is shown through displayMessage. toReasonTracking wraps a tapped Reason in a
 * PerfectSearch.
 */
package com.capgemini.oscar.screens.perfect_match.fragments.reasons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.perfectmatch.PerfectSearch
import app.ui.win.model.AbstractViewModel
import app.feed.item.HeaderItem
import app.feed.item.LabelItem
import com.capgemini.oscar.api.models.search.EnumNavigation
import com.capgemini.oscar.api.models.search.EnumReasonValue
import com.capgemini.oscar.api.models.search.Reason
import com.capgemini.oscar.application.MainApplication
import com.capgemini.oscar.R

class PMReasonViewModel(
        snackBar: ErrorSnackBar,
        snackBarWithRetry: ErrorSnackbarPresenter,
        authenticationNavigator: AuthNavigator,
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val mutableItems = MutableLiveData<List<AbstractViewModel>>()
    val items: LiveData<List<AbstractViewModel>> = mutableItems
    /**
     * This is null until loadReasons runs. After that it holds the three reasons in display order:
     * meeting, RFX, advise.
     */
    var reasonList: List<Reason>? = null

    /**
     * Keeps the input order and pairs each Reason, as the item's payload, with its displayValue as
     * the text. An empty input gives an empty list.
     */
    fun mapToItems(reasons: List<Reason>): List<AbstractViewModel> =
            reasons.map {
                LabelItem(it, it.displayValue)
            }

    /**
     * Runs synchronously on the caller's thread, with no coroutine or loading wrapper, unlike the
     * offer loaders.
     */
    fun loadReasons() {
        try {
            reasonList =
                    listOf(
                            Reason(
                                    EnumNavigation.REASON_MEETING,
                                    EnumReasonValue.MEETING,
                                    MainApplication.INSTANCE.resources.getString(R.string.perfect_match_meeting)
                            ),

                            Reason(
                                    EnumNavigation.REASON_RFX,
                                    EnumReasonValue.ANSWER,
                                    MainApplication.INSTANCE.resources.getString(R.string.perfect_match_rfx)
                            ),

                            Reason(
                                    EnumNavigation.REASON_ADVISE,
                                    EnumReasonValue.EXPLANATION,
                                    MainApplication.INSTANCE.resources.getString(R.string.perfect_match_advise)
                            )
                    )

            // The list is copied to a mutable list so that the header can be inserted at the
            // front.
            val itemList = mapToItems(reasonList!!).toMutableList()
            // Title shown above the reason list
            val headerTitle = MainApplication.INSTANCE.resources.getString(R.string.perfect_match_reasons_title).let {
                HeaderItem(it)
            }
            // Inserting at index 0 puts the header before the three labels, so four items are
            // posted.
            itemList.add(0, headerTitle)
            mutableItems.postValue(itemList)
        } catch (e: Exception) {
            // Any exception, such as Resources.NotFoundException from getString, ends up here.
            // Only its message, which may be null, is shown, and items is not updated.
            displayMessage(e.message)
        }
    }

    /**
     * The item must be a Reason, or the cast throws ClassCastException. The whole Reason is passed
     * on, not just an id.
     */
    fun toReasonTracking(item: Any): PerfectSearch {
        val reason = (item as Reason)
        return PerfectSearch(
                reason = reason
        )
    }
}
