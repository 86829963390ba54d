/*
 * Builds the language list: loadLanguages turns the given language strings into labels under a
 * title header and posts them to items. toLanguageItem turns a chosen string into a PerfectSearch
 * for that single language.
 */
package com.capgemini.oscar.screens.perfect_match.fragments.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.R
import com.capgemini.oscar.application.MainApplication
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.feed.item.HeaderItem
import app.feed.item.LabelItem
import app.perfectmatch.PerfectSearch
import app.ui.util.displayLanguage
import app.ui.win.model.AbstractViewModel

class PMLanguageViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val mutableItems = MutableLiveData<List<AbstractViewModel>>()
    val items: LiveData<List<AbstractViewModel>> = mutableItems


    /**
     * Each LabelItem carries the original string together with its display name, in input order;
     * an empty input gives an empty list.
     */
    fun toItems(languages: List<String>): List<AbstractViewModel> {
        // languages without a display name are left out
        return languages.mapNotNull { language ->
            displayLanguage(language)?.let { name -> LabelItem(language, name) }
        }
    }

    fun loadLanguages(languages: List<String>?) {
        // Runs synchronously on the caller's thread, and a null list leaves items unchanged.
        if (languages == null) return
        val items = this@PMLanguageViewModel.toItems(languages).toMutableList()
        // Even when no language has a display name, the posted list still holds the header.
        items.add(0, HeaderItem(MainApplication.INSTANCE.resources.getString(R.string.perfect_match_language_title)))
        this@PMLanguageViewModel.mutableItems.postValue(items)
    }

    /**
     * item must be a String or the cast throws; the search holds only that one language.
     */
    fun toLanguageItem(item: Any): PerfectSearch {
        return PerfectSearch(languages = listOf(item as String))
    }
}
