/*
 * Loads the topic list for a sector and publishes it, the sector's acronym and topic clicks to the
 * screen through LiveData. loadTopics decides, with hasToReload, whether to refetch or just
 * re-emit the acronym; getTopics then asks the repository for the selected sector's topics, maps
 * them to cells and posts them. lastSector and selectedSector are shared state that these methods
 * and the init block read and overwrite. When no main sector is stored, a placeholder sector with
 * id -1 stands in.
 */
package com.capgemini.oscar.screens.main.sso.cxo.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.topic.Topic
import com.capgemini.oscar.application.MainApplication
import app.analytics.InterviewAnalytics
import app.converters.InterviewMapper
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.navigation.Navigation
import app.repository.TopicRepository
import app.transition.navigation.BaseNavigationFragment
import app.ui.util.SingleLiveEvent
import app.ui.win.model.AbstractViewModel
import sector.storage.SectorDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainCxOViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    ioDispatcher: CoroutineDispatcher,
    private val repository: TopicRepository,
    private val topicsConverter: InterviewMapper,
    private val sectorManager: SectorDataSource,
    private val cxOAnalytics: InterviewAnalytics
) : BaseViewModel(
    snackBar,
    snackBarWithRetry,
    authenticationNavigator,
    ioDispatcher
) {
    private val _topicsState = MutableLiveData<TopicsState>()
    val topicsState: LiveData<TopicsState> = _topicsState

    private val acronymEvent = SingleLiveEvent<String?>()
    val acronym = acronymEvent as LiveData<String?>

    /**
     * lastSector is what hasToReload compares the current main sector against; selectedSector is
     * the sector whose topics are shown and which is passed on with topic clicks.
     */
    var lastSector: Sector? = null
    var selectedSector: Sector? = null

    private val topicSelectionEvent = SingleLiveEvent<TopicSelection>()
    val topicSelection = topicSelectionEvent as LiveData<TopicSelection>

    init {
        launch {
            lastSector = getMainSector()
            selectedSector = getMainSector()
        }
    }

    fun loadTopics(sector: Sector? = null) {
        launch {
            // A sector passed in always triggers a fetch; with none, only a changed main sector or
            // an empty or unselected state does, otherwise the current acronym is simply
            // re-posted.
            if (sector == null && !hasToReload()) {
                withContext(Dispatchers.Main) {
                    acronymEvent.value = selectedSector?.acronym
                }
                return@launch
            }

            getTopics(sector)
        }
    }

    suspend fun getTopics(sector: Sector?) = withLoading {
        // Without an explicit sector the main one is used, so the fallback id -1 can reach the
        // repository.
        selectedSector = sector ?: getMainSector()

        withContext(Dispatchers.Main) {
            acronymEvent.value = selectedSector?.acronym
        }

        val topics = repository.getTopics(selectedSector?.id)
        val topicCells = topicsConverter.toTopicCells(topics)

        withContext(Dispatchers.Main) {
            _topicsState.value = TopicsState(items = topicCells)
        }
    }

    // Reload when the main sector changed, nothing is shown yet or no sector is selected
    suspend fun hasToReload(): Boolean {
        val newSector = getMainSector()
        // Side effect: the new main sector is remembered here, so a second call right after
        // returns false unless topics are still empty. For example, lastSector id 3 and main id 5
        // gives true and lastSector becomes 5.
        if (newSector.id != lastSector?.id) {
            lastSector = newSector
            return true
        }

        val items = topicsState.value?.items

        return items.isNullOrEmpty() || selectedSector == null
    }

    fun selectTopic(element: Topic, sourceView: Navigation.TransitionViews) {
        // Carries selectedSector as it is at click time, which can still be null before the init
        // block has set it.
        topicSelectionEvent.value = TopicSelection(
            topicId = element.id,
            topicTitle = element.title,
            sector = selectedSector,
            sourceView = sourceView
        )

        cxOAnalytics.trackCxoTopicClick(element.title)
    }

    /**
     * The fallback has a null acronym, so the posted acronym is null when no main sector is
     * stored.
     */
    suspend fun getMainSector(): Sector = sectorManager.getMainSector()
        ?: Sector(
            id = -1,
            name = MainApplication.INSTANCE.getString(R.string.no_sector),
            acronym = null,
            isSelected = true,
            isMain = true
        )

    class TopicsState(
        val items: List<AbstractViewModel>
    )

    class TopicSelection(
        val topicId: Long,
        val topicTitle: String,
        val sector: Sector?,
        sourceView: Navigation.TransitionViews
    ) : BaseNavigationFragment.SourceViewArgs(sourceView)
}
