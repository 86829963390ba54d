/*
 * Drives a sector-picking screen: it fetches sectors from the profile repository, turns them into
 * display rows through the converter, and publishes them as LiveData along with whether a main
 * sector is chosen. The field displayList is the shared state that every action reads and
 * replaces. Each change is saved to the local sector manager and then sent to the repository.
 * loadSectors should run first, since updateList and resetList start from displayList, which
 * begins empty.
 */
package com.capgemini.oscar.screens.on_boarding.industries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.R
import com.capgemini.oscar.api.errors.NoInternetException
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.application.MainApplication
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.SectorItems
import app.repository.ProfileRepository
import app.onboarding.sector.DisplayType as SectorType
import app.onboarding.sector.SectorViewState
import sector.storage.SectorManager
import app.ui.win.model.AbstractViewModel
import app.sector.items.SectorCellViewModel
import kotlinx.coroutines.launch

class SectorViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val sectorManager: SectorManager,
    private val repository: ProfileRepository,
    private val sectorConverter: SectorItems
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    companion object {
        /**
         * Both titles are read once from the application's resources when the companion is first
         * touched, so MainApplication.INSTANCE must already be set by then.
         */
        private val mainSectorTitle: String =
            MainApplication.INSTANCE.resources.getString(R.string.section_title_main_sector)
        private val otherSectorTitle: String =
            MainApplication.INSTANCE.resources.getString(R.string.section_title_other_sector)
    }

    /**
     * Assigned only in loadSectors; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sectors: List<Sector>

    /**
     * Decides in selectSector whether the next checked sector becomes the main one or an
     * additional one.
     */
    private var mainSelected: Boolean = false

    private val stateLiveData = MutableLiveData<SectorViewState?>()
    val state: LiveData<SectorViewState?> = stateLiveData

    private var displayList: List<AbstractViewModel> = emptyList()

    fun loadSectors(type: SectorType) {
        launch {
            withLoading {
                try {
                    val fetched = repository.getSectors()
                    // On a reset, or when the manager reports the fetched data as corrupt, every
                    // sector's selected and main flags are cleared and a single list under the
                    // main title is built. Otherwise the existing selections are kept and
                    // sectioned by applySectors.
                    if (type.isReset() || sectorManager.sectorsAreCorrupt(fetched.toMutableList())) {
                        fetched.forEach {
                            it.isSelected = false
                            it.isMain = false
                        }
                        mainSelected = false
                        displayList =
                            sectorConverter.createTitledList(mainSectorTitle, fetched)
                    } else {
                        // Process sectors
                        applySectors(fetched)
                    }
                    sectors = fetched
                    // Runs in both branches, so after a reset the cleared flags are what gets
                    // stored locally.
                    sectorManager.saveSectors(sectors)
                    stateLiveData.value = SectorViewState(displayList, mainSelected)

                } catch (exception: Exception) {
                    // Clears the state so observers see no list, then rethrows.
                    stateLiveData.value = null
                    throw exception
                }
            }
        }
    }

    private fun applySectors(sectorList: List<Sector>) {
        displayList = sectorConverter
            .createSectionedItems(mainSectorTitle, otherSectorTitle, sectorList)
        // A non-null index from the converter means some sector is already marked main.
        mainSelected = sectorConverter.indexOfMain(sectorList) != null
    }

    fun resetList() {
        launch {
            withLoading {
                mainSelected = false
                displayList = sectorConverter.resetItems(displayList)
                stateLiveData.value = SectorViewState(displayList, mainSelected)
                // Runs after the new state is published, inside the same loading block.
                saveSectors()
            }
        }
    }

    suspend fun saveSectors() {
        val sectorList = sectorConverter.toSectors(displayList)

        // The local save happens before the network call, so the local copy is updated even when
        // the upload fails.
        sectorManager.saveSectors(sectorList)

        try {
            repository.saveSectors(sectorList)
        } catch (exception: NoInternetException) {
            val errorMessage = MainApplication.INSTANCE.getString(R.string.error_message_no_internet_sectors)
            displayMessageWithRetry(errorMessage) {
                launch { saveSectors() }
            }
        }
    }

    private fun selectSector(item: Sector) {
        if (mainSelected) {
            // With a main sector already chosen, the tapped item is selected as an extra sector
            // and moved by the converter.
            displayList = sectorConverter.selectAndMoveItem(displayList, item)
        } else {
            // If there's no main item selected, current selection will be applied to main item.
            mainSelected = true
            displayList = sectorConverter.selectItemWithHeader(displayList, item, otherSectorTitle)
        }
        stateLiveData.value = SectorViewState(displayList, mainSelected)
    }

    private fun deselectSector(item: Sector) {
        displayList = sectorConverter.moveSelectedItem(displayList, item)
        stateLiveData.value = SectorViewState(displayList, mainSelected)
    }

    fun updateList(sector: Sector) {
        launch {
            withLoading {
                // The row at this index is cast to SectorCellViewModel, so the converter must
                // return the index of a cell and not of a header.
                val index = sectorConverter.indexOfSector(displayList, sector)
                // If user unchecks main sector, list is reset, because now there's no main sector.
                when {
                    (displayList[index] as SectorCellViewModel).isMain && (displayList[index] as SectorCellViewModel).selected -> {
                        // This case is checked before the plain selected case, so unchecking the
                        // main row resets the whole list instead of only moving that row.
                        mainSelected = false
                        displayList = sectorConverter.resetItems(displayList)
                        stateLiveData.value = SectorViewState(displayList, mainSelected)
                    }
                    (displayList[index] as SectorCellViewModel).selected -> deselectSector(sector)
                    else -> selectSector(sector)
                }
                // Every branch ends here, so each tap is saved once, even when it only deselects.
                saveSectors()
            }
        }
    }
}
