/*
 * Turns the cached perfect-match search result into the ordered rows shown on the result screen.
 * loadResults runs inside the base class's coroutine scope and loading wrapper, reads the match
 * from LocaleDataCache, passes it to buildItems and publishes the list through results. The row
 * builders resolve their strings from MainApplication and convert experts through ExpertMapper.
 */
package com.capgemini.oscar.screens.perfect_match.result

import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.ExpertMapper
import app.datacache.locale.LocaleDataCache
import app.ui.win.model.AbstractViewModel
import app.ui.win.model.entity.ButtonViewModel
import app.feed.item.HeaderItem
import app.feed.item.TextSizeItem
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.search.PerfectMatch
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.launch

class PerfectMatchResultViewModel(
        snackBar: ErrorSnackBar,
        snackBarWithRetry: ErrorSnackbarPresenter,
        authenticationNavigator: AuthNavigator,
        private val dataCache: LocaleDataCache,
        private val converter: ExpertMapper
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val resultsMutable = MutableLiveData<List<AbstractViewModel>>()
    val results: LiveData<List<AbstractViewModel>> = resultsMutable

    fun loadResults() {
        launch {
            withLoading {
                // The !! throws when the cache holds no match; how that surfaces depends on
                // withLoading and the base class.
                val perfectMatch = dataCache.getPerfectMatch()!!
                val items = buildItems(perfectMatch)
                resultsMutable.value = items
            }
        }
    }

    private fun buildItems(perfectMatch: PerfectMatch) :
            List<AbstractViewModel> {
        // With neither a perfect match nor other matches the list is empty, so not even the title
        // or the limit button is shown.
        if (perfectMatch.otherMatches.isNullOrEmpty() &&
                perfectMatch.perfectMatch == null) return emptyList()
        // Rows are inserted at index 0 from the bottom up, so a match plus two others ends as:
        // title, match row if the converter returns one, other-matches header, other1, other2,
        // limit button.
        val items = mutableListOf<AbstractViewModel>()
        if (!perfectMatch.otherMatches.isNullOrEmpty()) {
            items.addAll(toOtherExperts(perfectMatch.otherMatches))
            // The other-matches header appears only when a perfect match sits above it; with only
            // other matches they follow the title directly.
            if (perfectMatch.perfectMatch != null) {
                val title = MainApplication.INSTANCE.getString(R.string.perfect_match_other_title)
                val headerItem = HeaderItem(title, Gravity.START)
                items.add(0, headerItem)
            }
        }
        toExpertItem(perfectMatch.perfectMatch)?.let {
            items.add(0, it)
        }
        // Added last at index 0 so it always lands first, whatever was inserted before.
        items.add(0, buildHeader(perfectMatch.perfectMatch))
        items.add(buildLimitButton())
        return items
    }

    private fun toExpertItem(perfectMatch: Expert?) = if (perfectMatch != null) {
        converter.toExpertResult(perfectMatch)
    } else {
        null
    }

    private fun buildHeader(perfectMatch: Expert?): AbstractViewModel {
        // With only other matches this picks the no-result title, shown above those other experts.
        val text = if (perfectMatch != null) {
            MainApplication.INSTANCE.getString(R.string.perfect_match_title)
        } else {
            MainApplication.INSTANCE.getString(R.string.perfect_match_no_result_title)
        }
        return TextSizeItem(text)
    }

    private fun buildLimitButton(): AbstractViewModel {
        val title = MainApplication.INSTANCE.resources.getString(R.string.expert_limit_cell_title)
        val subtitle = MainApplication.INSTANCE.resources.getString(R.string.expert_limit_description)
        val buttonTitle = MainApplication.INSTANCE.getString(R.string.common_string_back)
        return ButtonViewModel(
                title = title,
                subtitle = subtitle,
                buttonText = buttonTitle
        )
    }

    private fun toOtherExperts(experts: List<Expert>): List<AbstractViewModel> {
        // A null from the converter becomes an empty list, so the other-experts section adds no
        // rows.
        return converter.toExpertItems(experts) ?: emptyList()
    }
}
