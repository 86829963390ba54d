/*
 * Loads an offer story cover from the locale cache by id, configures the favourite manager's lite
 * override and publishes the story. Before publishing, it wires listeners into the page view
 * models. User actions on those pages come back through the listeners and are turned into one-shot
 * events (close, tools, perfect match, source navigation, page change, podcast playback), with
 * analytics calls along the way. The screen calls initWith first; onPageSelected and the listeners
 * only do work once a story has been published.
 */
package com.capgemini.oscar.screens.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.capgemini.oscar.api.models.search.EnumStepPerfectMatch
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.api.models.topic.Playlist
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.analytics.OfferAnalytics
import app.datacache.locale.LocaleDataCache
import app.navigation.Navigation
import app.navigation.NavigationRequest
import app.podcast.player.PodcastData
import app.ixvenia.ui.DigDeepPage
import app.ui.bullets2.ButtonCardHolder
import app.ui.bullets2.QuoteTemplate
import app.ui.bullets2.SearchResultsView
import app.snack.page.IxveNia.SnackViewModel
import app.ui.util.SingleLiveEvent
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import app.offer.story.OfferFavoriteManager
import app.offer.story.Story
import app.offer.story.StoryWrapper

class OfferViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val dataCache: LocaleDataCache,
    private val offersAnalytics: OfferAnalytics,
    private val offerFavoriteManager: OfferFavoriteManager
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {


    private val storyLiveData = MutableLiveData<StoryWrapper>()
    val story: LiveData<StoryWrapper> = storyLiveData

    private val actionEvents = SingleLiveEvent<ActionViewState>()
    val actions: LiveData<ActionViewState> = actionEvents

    private val perfectMatchEvents = SingleLiveEvent<PerfectMatchViewState>()
    val perfectMatchState: LiveData<PerfectMatchViewState> = perfectMatchEvents

    private val sourceViewEvents = SingleLiveEvent<NavigationRequest>()
    val sourceViewState: LiveData<NavigationRequest> = sourceViewEvents

    private val pageEvents = SingleLiveEvent<Int>()
    val pageState: LiveData<Int> = pageEvents

    private val podcastEvents = SingleLiveEvent<PodcastViewState>()
    val podcastState: LiveData<PodcastViewState> = podcastEvents

    private var lastStoryId: Long? = null
    private var offerId: Long? = null

    /**
     * Taken from the cover's offerId, while offerId holds the cover's cardGroupId; the EXPERT
     * branch compares the two.
     */
    private var groupOfferId: Long? = null

    private var currentPage: Int = -1
    /**
     * Keys have the form "page" or "page_digDeep"; see markPageVisited.
     */
    val visitedPages = mutableSetOf<String>()


    /**
     * Loading runs in a coroutine, and if the cache has no cover, nothing is published and the ids
     * stay unchanged.
     */
    fun initWith(storyId: Long, cardGroupLiteId: Long?) {
        if (lastStoryId == null || lastStoryId != storyId) {
            launch {
                dataCache.getCover(storyId)?.let { cover ->
                    groupOfferId = cover.offerId
                    offerId = cover.cardGroupId
                    if (cardGroupLiteId == null) {
                        offerFavoriteManager.clearLiteOverride()
                    } else {
                        // A lite id with no cached group clears the override, just as a null id
                        // does.
                        dataCache.getCardsGroupLite(cardGroupLiteId)?.let { cardGroupLite ->
                            offerFavoriteManager.setLiteOverride(cardGroupLite)
                        } ?: offerFavoriteManager.clearLiteOverride()
                    }
                    // Listeners are attached before the value is set, so observers receive already
                    // wired page models.
                    attachListeners(cover)
                    storyLiveData.value = StoryWrapper(cover)
                }
            }
        }
    }

    private val podcastListener = object : QuoteTemplate.PlaybackListener {
        override fun onPlayStateChanged(playlist: Playlist, isPlaying: Boolean) {
            offersAnalytics.trackCxoPlayerAudioClick(playlist.getTitle(playlist.index))
            // postValue lets the callback arrive from any thread; the title tracked is the
            // playlist entry at its current index.
            podcastEvents.postValue(PodcastViewState(PodcastData(playlist), isPlaying))
        }
    }


    fun markPageVisited(pagePosition: Int, digDeepPosition: Int?) {
        // Example: page 3 alone gives "3"; page 3 with dig-deep 1 gives "3_1". Duplicates collapse
        // in the set.
        val pageKey = if (digDeepPosition == null) "$pagePosition" else "${pagePosition}_$digDeepPosition"
        visitedPages.add(pageKey)
    }

    fun onPageSelected(position: Int) {
        // Reselecting the same page is not tracked again. The initial -1 ensures the first page 0
        // is counted, and out-of-range positions are dropped by getOrNull.
        if (position != currentPage) {
            currentPage = position
            storyLiveData.value?.story?.let { story ->
                val offerTitle = story.title
                story.pages.getOrNull(position)?.let { page ->
                    offersAnalytics.trackCardDisplayed(offerTitle, page.viewModel.getSnackName())
                }
            }
        }
    }


    /* -----------SOURCE VIEW NAVIGATION ---------------*/

    private val sourceViewListener = object : SearchResultsView.Listener {
        override fun onItemClicked(viewModel: SearchResultsView.ViewModel, sourceView: Navigation.TransitionViews, item: Any) {
            sourceViewEvents.postValue(NavigationRequest(sourceView, Navigation.create(item)))
        }

        override fun onButtonClicked(viewModel: SearchResultsView.ViewModel) {
            // OFFER closes the screen and EXPERT starts perfect match; every other type is
            // ignored.
            when (viewModel.loadMoreType) {
                ResultType.OFFER -> {
                    actionEvents.postValue(ActionViewState(ActionType.CLOSE_ACTIVITY))
                }
                ResultType.EXPERT -> {
                    groupOfferId?.let { groupOfferId ->

                        val originalOfferDigDeep = if (offerId == null || offerId == groupOfferId) {
                            -1L
                        } else {
                            offerId
                        }

                        val step = if (originalOfferDigDeep == null || originalOfferDigDeep != -1L) {
                            EnumStepPerfectMatch.REASON
                        } else {
                            EnumStepPerfectMatch.SUB_OFFER
                        }

                        perfectMatchEvents.postValue(PerfectMatchViewState(groupOfferId, originalOfferDigDeep, step))
                    }
                }
                else -> {
                }
            }
        }
    }

    /* -----------GTM LISTENERS ---------------*/

    private val gtmListener = object : ButtonCardHolder.ButtonCardListener {
        override fun onButtonClicked(viewModel: ButtonCardHolder.ButtonCardModel) {
            offersAnalytics.trackGtmListViewFromOffer(viewModel.offerTitle, viewModel.isSubOffer)
            actionEvents.postValue(ActionViewState(ActionType.OPEN_GTM_TOOLS, viewModel))
        }
    }

    /**
     * Listeners are handed out as WeakReferences, but this view model holds them in fields, so
     * they stay alive as long as it does. Dig-deep pages get the page listener directly, and the
     * quote players nested one level inside them also get the podcast listener.
     */
    private fun attachListeners(story: Story) {
        val viewModels = story.pages.map { it.viewModel }

        viewModels.mapNotNull { it as? SearchResultsView.ViewModel }
            .forEach { it.listener = WeakReference(sourceViewListener) }

        viewModels.mapNotNull { it as? ButtonCardHolder.ButtonCardModel }
            .forEach { it.listener = WeakReference(gtmListener) }

        viewModels.mapNotNull { it as? QuoteTemplate.QuotePlayerViewModel }
            .forEach { it.listener = WeakReference(podcastListener) }

        viewModels.mapNotNull { it as? DigDeepPage.PageModel }
            .forEach { pageModel ->
                pageModel.pageListener = pageChangeListener
                pageModel.viewModels.mapNotNull { it as? QuoteTemplate.QuotePlayerViewModel }
                    .forEach { playerModel ->
                        playerModel.listener = WeakReference(podcastListener)
                    }
            }
    }

    /**
     * Property initialisers run at construction, so this is set before the coroutine in initWith
     * can call attachListeners.
     */
    private val pageChangeListener: (Int) -> Unit = { position ->
        pageEvents.postValue(position)
    }

    /**
     * viewModel is filled only for OPEN_GTM_TOOLS.
     */
    data class ActionViewState(val action: ActionType, val viewModel: SnackViewModel? = null)

    /**
     * offerId is -1 when the opened offer is the group itself.
     */
    data class PerfectMatchViewState(val groupOfferId: Long, val offerId: Long?, val step: EnumStepPerfectMatch)

    data class PodcastViewState(val podcastData: PodcastData, val play: Boolean)

    enum class ActionType {
        CLOSE_ACTIVITY,
        OPEN_GTM_TOOLS
    }

}
