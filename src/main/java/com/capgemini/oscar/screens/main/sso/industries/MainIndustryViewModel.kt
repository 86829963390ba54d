/*
 * Loads the industries of a sector through the repository and publishes them as LiveData: tab
 * titles, the view state of the chosen industry, a placeholder when there is nothing to show, and
 * the sector acronym as an event. getIndustries does the loading, while loadIndustries and
 * onTabClick decide when to call it. hasToReload spots a change of the stored main sector by
 * comparing its id with cachedSector. The converted list kept in industries lets a tab click reuse
 * it without a new request. Each LiveData write is switched to the main thread, as setting a value
 * requires.
 */
package com.capgemini.oscar.screens.main.sso.industries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.converters.IndustriesConverter
import app.repository.IndustriesRepository
import sector.storage.SectorDataSource
import app.ui.win.model.AbstractViewModel
import app.ui.util.SingleLiveEvent
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainIndustryViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: IndustriesRepository,
    private val industriesConverter: IndustriesConverter,
    private val sectorManager: SectorDataSource,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator, ioDispatcher) {

    private val industryNamesMutable = MutableLiveData<List<String>>()
    val industryNames: LiveData<List<String>> = industryNamesMutable

    private val industryStateMutable = MutableLiveData<IndustryViewState>()
    val industryState: LiveData<IndustryViewState> = industryStateMutable

    private val placeholderStateMutable = MutableLiveData<PlaceholderState>()
    val placeholderState: LiveData<PlaceholderState> = placeholderStateMutable

    private val sectorAcronymChannel = SingleLiveEvent<String>()
    val sectorAcronym: LiveData<String> = sectorAcronymChannel

    /**
     * Converted industries from the last non-empty response; stays null until one loads.
     */
    private var industries: List<IndustryViewState>? = null
    var selectedSector: Sector? = null
    /**
     * Main sector as last seen by init or hasToReload; only its id is compared.
     */
    private var cachedSector: Sector? = null

    init {
        launch {
            cachedSector = getMainSector()
            selectedSector = getMainSector()
        }
    }

    // Without a stored main sector, a placeholder sector with id -1 is used.
    suspend fun getMainSector(): Sector = sectorManager.getMainSector()
        ?: Sector(-1L, MainApplication.INSTANCE.getString(R.string.no_sector), null, true, true)

    /**
     * Returns true when the stored main sector's id differs from cachedSector, or when it is
     * unchanged but no industries or selected sector exist yet. For example, cached id 5 and
     * stored id 7 caches 7 and returns true.
     */
    suspend fun hasToReload(): Boolean {
        val mainSector = getMainSector()
        val hasSectorChanged = (mainSector.id != cachedSector?.id)
        return if (!hasSectorChanged) {
            industries == null || selectedSector == null
        } else {
            cachedSector = mainSector
            true
        }
    }

    /**
     * A given sector always reloads; without one, loading happens only when hasToReload says so.
     */
    fun loadIndustries(sector: Sector? = null) {
        launch {
            if (sector != null || hasToReload()) {
                getIndustries(sector)
            } else {
                // No reload is needed, so only the current acronym is emitted again for the
                // observer.
                withContext(Dispatchers.Main) { sectorAcronymChannel.value = selectedSector?.acronym }
            }
        }
    }

    fun loadIndustryById(id: Long) {
        launch {
            withLoading {
                val industry = repository.getIndustryById(id)
                val industryState = industriesConverter.convertIndustry(industry)

                withContext(Dispatchers.Main) { industryStateMutable.value = industryState }
            }
        }
    }

    fun onTabClick(index: Int?) {
        index ?: return

        launch {
            // Reloads for the main sector when nothing is loaded or the index is past the end,
            // e.g. index 3 with three industries, where lastIndex is 2.
            if (industries.isNullOrEmpty() || index > (industries?.lastIndex ?: 0)) {
                getIndustries(null)
            }

            val industry = industries?.get(index)
            withContext(Dispatchers.Main) { industryStateMutable.value = industry }
        }
    }

    suspend fun getIndustries(sector: Sector?) {
        withLoading {
            // A null sector falls back to the stored main sector, or to the placeholder sector
            // with id -1.
            selectedSector = sector ?: getMainSector()
            withContext(Dispatchers.Main) { sectorAcronymChannel.value = selectedSector?.acronym }

            // The placeholder sector (id -1) has no industries to load.
            val selectedSectorId = selectedSector?.takeIf { it.id != -1L }?.id
            if (selectedSectorId == null) {
                withContext(Dispatchers.Main) { placeholderStateMutable.value = PlaceholderState.SearchingState() }
            } else {
                val industriesResponse = repository.getIndustries(sectorId = selectedSectorId)
                // An empty response shows the empty placeholder and leaves industries and the
                // titles as they were.
                if (industriesResponse.isEmpty()) {
                    withContext(Dispatchers.Main) { placeholderStateMutable.value = PlaceholderState.EmptyState() }
                } else {
                    // View states and titles are both built from the same response; onTabClick
                    // looks up states by tab index.
                    industries = industriesResponse.let { industriesConverter.convertIndustries(it) }
                    val industryTitles = industriesResponse.let { industriesConverter.getIndustryTitles(it) }
                    withContext(Dispatchers.Main) { industryNamesMutable.value = industryTitles }
                }
            }
        }
    }

    /**
     * Pairs a message resource with an animation file name for each kind of empty screen.
     */
    sealed class PlaceholderState(val messageResId: Int, val lottie: String) {
        class SearchingState : PlaceholderState(
            R.string.sectors_empty_state_no_selected_sector,
            "face_searching_telescope.json"
        )

        class EmptyState : PlaceholderState(
            R.string.industries_empty_state_no_industries,
            "face_sad.json"
        )
    }

    /**
     * One industry as shown on screen; the lists hold the AbstractViewModel items built by the
     * converter.
     */
    data class IndustryViewState(
        val id: Long,
        val title: String,
        val description: String?,
        val imperatives: List<AbstractViewModel>?,
        val pathForwards: List<AbstractViewModel>?,
        val sectorAcronym: String?
    )
}
