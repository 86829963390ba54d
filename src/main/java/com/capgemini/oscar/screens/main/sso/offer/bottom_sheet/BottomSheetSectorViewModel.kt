/*
 * Loads every sector into a selection list for a bottom sheet and tracks which single entry is
 * selected. getSectors fills loadedSectors and sets selectedIndex from the acronym. selectSectors
 * then looks the tapped sector up in that same list, so it relies on getSectors having loaded
 * first. Selection is a toggle held in selectedIndex, where -1 means none, and each change is
 * posted through selected.
 */
package com.capgemini.oscar.screens.main.sso.offer.bottom_sheet

import androidx.lifecycle.LiveData
import com.capgemini.oscar.api.models.sector.Sector
import androidx.lifecycle.MutableLiveData
import app.converters.SectorItems
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.ui.win.model.AbstractViewModel
import sector.storage.SectorDataSource
import kotlinx.coroutines.launch

class BottomSheetSectorViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val sectorManager: SectorDataSource,
    private val sectorConverter: SectorItems
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    private val mutableSectors = MutableLiveData<List<AbstractViewModel>>()
    val sectors: LiveData<List<AbstractViewModel>> = mutableSectors
    private val mutableSelected = MutableLiveData<AbstractViewModel?>()
    val selected: LiveData<AbstractViewModel?> = mutableSelected
    private var selectedIndex = -1
    /**
     * The same list object is posted to sectors, so clearing it in getSectors also empties the
     * list that sectors holds.
     */
    private var loadedSectors = mutableListOf<AbstractViewModel>()

    fun getSectors(acronym: String?) {
        loadedSectors.clear()
        launch {
            withLoading {
                val sectors = sectorManager.getAllSectors()
                loadedSectors.addAll(sectorConverter.buildSelectionList(sectors, acronym))
                // The entry matching the acronym starts out as the selection, so tapping that
                // sector first clears it rather than selecting it.
                selectedIndex = sectorConverter.indexOfAcronym(loadedSectors, acronym)
                mutableSectors.postValue(loadedSectors)
            }
        }
    }

    fun selectSectors(item: Sector) {
        launch {
            val index = sectorConverter.indexOfSector(loadedSectors, item)
            // Picking the already selected index clears the selection
            if (index != selectedIndex) {
                // For example, with entry 2 selected, tapping entry 4 sets selectedIndex to 4 and
                // posts that entry, and tapping entry 4 again takes the else branch.
                selectedIndex = index
                mutableSelected.postValue(loadedSectors[selectedIndex])
            } else {
                // selectedIndex is reset here, so tapping the same sector again reselects it.
                selectedIndex = -1
                mutableSelected.postValue(null)
            }
        }
    }

}
