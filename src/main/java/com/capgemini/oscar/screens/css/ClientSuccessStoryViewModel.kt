/*
 * Holds the state for the client success story screen: a list of sector filter cells and a list of
 * story cells, each exposed as read-only LiveData. init fetches all sectors, publishes them as
 * filter cells and then calls loadCSS; setSectors swaps the sector filter and reloads. loadCSS
 * requests the first page of stories for the stored offer id and the selected sector ids, then
 * publishes the converted cells. Background work runs through launch, and every LiveData write is
 * switched to Dispatchers.Main.
 */
package com.capgemini.oscar.screens.css

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.api.models.sector.Sector
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.OfferConverter
import app.converters.SectorItems
import app.repository.ShowAllRepository
import sector.storage.SectorManager
import app.ui.win.model.AbstractViewModel
import app.sector.items.CellColor
import app.sector.items.SectorCellViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClientSuccessStoryViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val showMoreRepository: ShowAllRepository,
    private val offerConverter: OfferConverter,
    private val sectorManager: SectorManager,
    private val sectorConverter: SectorItems
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val offersLiveDataMutable = MutableLiveData<List<SectorCellViewModel>>()
    val offers: LiveData<List<SectorCellViewModel>>
        get() = offersLiveDataMutable

    private val sectorCellsLiveDataMutable = MutableLiveData<List<AbstractViewModel>>()
    val sectorCells: LiveData<List<AbstractViewModel>>
        get() = sectorCellsLiveDataMutable

    /**
     * Backing list behind sectorCells, locked while it is replaced because loadCSS calls may
     * overlap.
     */
    private val sectorCellModels = arrayListOf<AbstractViewModel>()

    var selectedSectors: List<Sector> = emptyList()
    private var offerId: Long = -1L

    fun init(offerId: Long, sector: Sector?) {
        this.offerId = offerId

        if (sector != null) {
            this.selectedSectors = listOf(sector)
        }

        launch {
            val sectors = sectorManager.getAllSectors()

            // Overwrites the sector set above with the stored selection, so the passed sector only
            // applies to a loadCSS call made before this line runs.
            selectedSectors = sectors.filter { it.isSelected }

            val sectorCells = sectorConverter.createSectorCells(sectors, CellColor.BEST_CASE).map { it as SectorCellViewModel }
            withContext(Dispatchers.Main) { offersLiveDataMutable.value = sectorCells }

            loadCSS()
        }
    }

    fun loadCSS() {
        launch {
            withLoading {
                val sectorIds = selectedSectors.map { it.id }
                // Always the first page: offset 0 and up to 20 stories, filtered by sector ids; an
                // empty selection sends an empty id list.
                val stories = showMoreRepository.loadMoreClientSuccessStories(
                    id = offerId,
                    offset = 0,
                    limit = 20,
                    sectors = sectorIds
                )
                val convertedClientStories = offerConverter.convertSuccessStories(stories)

                val cells = synchronized(sectorCellModels) {
                    sectorCellModels.clear()
                    sectorCellModels.addAll(convertedClientStories)
                    // Hands a copy to LiveData so later clears do not alter what observers hold.
                    sectorCellModels.toList()
                }
                withContext(Dispatchers.Main) { sectorCellsLiveDataMutable.value = cells }
            }
        }
    }

    fun setSectors(sectors: List<Sector>?) {
        // Null clears the filter to an empty list before reloading.
        this.selectedSectors = sectors ?: listOf()
        loadCSS()
    }
}
