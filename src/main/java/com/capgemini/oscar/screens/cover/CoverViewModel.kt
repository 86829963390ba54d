/*
 * Holds the state of a cover screen: it loads an offer from the locale cache, publishes its title,
 * then fetches cover details or a sub-offer from the repository and publishes the converted cover
 * through LiveData. initWith has to run first, because the later steps read the lateinit offer.
 * Favorite state comes from the bottom sheet manager. Page strings parsed into chapterPages,
 * together with cardCount and the rating fields, decide in hasEnoughChapters whether enough of the
 * story has been seen.
 */
package com.capgemini.oscar.screens.cover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.converters.CoverMapper
import app.converters.SectorItems
import app.converters.StoryConverter
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.cover.CardGroupViewState
import app.cover.CompleteStoryViewState
import app.cover.TitleViewState
import app.datacache.locale.LocaleDataCache
import app.favorite.folder2.BottomSheetManager
import app.repository.OfferRepository
import app.ui.util.SingleLiveEvent
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.OfferFavorite
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class CoverViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val repository: OfferRepository,
    private val dataCache: LocaleDataCache,
    private val storyConverter: StoryConverter,
    private val coverConverter: CoverMapper,
    private val sectorConverter: SectorItems,
    private val bottomSheetManager: BottomSheetManager,
    ioDispatcher: CoroutineDispatcher) : BaseViewModel(snackBar, snackBarWithRetry,
    authenticationNavigator, ioDispatcher) {

    /**
     * Set from the cache in initWith or replaced by a sub-offer in initialiseStory; reading it
     * before either assignment throws UninitializedPropertyAccessException.
     */
    lateinit var offer: Offer

    private val titleMutable = MutableLiveData<TitleViewState>()
    val titleLiveData: LiveData<TitleViewState> = titleMutable

    private val cardGroupsMutable = MutableLiveData<CompleteStoryViewState>()
    val cardGroupsLiveData: LiveData<CompleteStoryViewState> = cardGroupsMutable

    val indexEvent = SingleLiveEvent<Int>()
    val indexLiveData: LiveData<Int> = indexEvent

    private val favoriteMutable = MutableLiveData<Boolean>()
    val favoriteLiveData: LiveData<Boolean> = favoriteMutable

    /**
     * Maps a main card number to the sub-page numbers seen for it; cleared in initWith and filled
     * by parsePages.
     */
    val chapterPages: MutableMap<Int, List<Int>> = mutableMapOf()

    /**
     * countCards adds to this value rather than replacing it.
     */
    private var cardCount = 0

    var alreadyRated: Boolean = false

    /**
     * Upper bound for Random.nextInt in hasEnoughChapters, so it must be positive or that call
     * throws; overwritten from the loaded offer.
     */
    var oneChanceIn: Int = 3

    var isOffline: Boolean = false

    private var chapters: List<CardGroupViewState>? = null

    /**
     * A null list or a group with null cards adds nothing; groups of 3, null and 2 cards add 5.
     */
    fun countCards(cardsGroups: List<CardsGroup>?) {
        cardsGroups?.forEach { cardGroup ->
            cardGroup.cards?.let { cardCount += it.size }
        }
    }

    fun chapterElements(): List<AbstractViewModel>? = coverConverter.toTitleViewModels(chapters)

    fun initWith(offerId: Long, offerType: OfferType, sectorId: Long?) {
        chapterPages.clear()
        launch {
            // When the cache has no offer, no title is published but the story load below still
            // runs.
            dataCache.getOfferById(offerId, offerType.isSubOffer)?.let { coverOffer ->
                offer = coverOffer
                offerIsFavorite(offer)

                val industry = offer.industry
                val background = offer.background
                val sector = sectorConverter.firstSector(offer.sectors)
                val viewState = TitleViewState(offer.title,
                    industry?.title,
                    offer.description,
                    background?.url,
                    sector?.acronym)
                // LiveData.value may only be set on the main thread, hence the switch.
                withContext(Dispatchers.Main) {
                    titleMutable.value = viewState
                }
            }
            initialiseStory(offerId, offerType, sectorId)
        }
    }

    fun initialiseStory(offerId: Long, offerType: OfferType, sectorId: Long?) {
        launch {
            withLoading {
                // Full offers keep the cached object and only take coverDetails and cardsGroups
                // from the detail response, while sub-offers replace the offer entirely.
                if (!offerType.isSubOffer) {
                    val detailOffer = repository.getCoverDetail(offerId, offerType, sectorId)
                    offer.coverDetails = detailOffer.coverDetails
                    offer.cardsGroups = detailOffer.cardsGroups
                } else {
                    offer = repository.getSubOffer(offerId, offerType, sectorId)
                }

                val story = storyConverter.convertOffer(offer)
                dataCache.saveCover(offer.id, story)
                oneChanceIn = offer.oneChanceIn
                alreadyRated = offer.isAlreadyRated

                countCards(offer.cardsGroups)
                val cover = coverConverter.toCoverModel(story, offer)
                // Kept for chapterElements and selectIndex.
                chapters = cover.cardGroupsViewState

                withContext(Dispatchers.Main) {
                    cardGroupsMutable.value = cover
                }
            }
        }
    }

    fun offerIsFavorite(offer: Offer) {
        launch {
            val isFavorite = bottomSheetManager.checkFavorite(
                OfferFavorite(offer, offer.cardsGroups.orEmpty()))
            withContext(Dispatchers.Main) {
                favoriteMutable.value = isFavorite
            }
        }
    }

    fun onFavoriteClicked() {
        // A click is ignored while the offer has no card groups.
        offer.cardsGroups?.let { groups ->
            launch {
                bottomSheetManager.onFavoriteClicked(OfferFavorite(offer, groups)) {
                    favoriteMutable.value = it
                }
            }
        }
    }

    /**
     * Index 0 from outside the chapter list, with the first chapter at index 0, emits 1; the same
     * index coming from the chapter list emits 0.
     */
    fun selectIndex(index: Int, fromChapters: Boolean) {
        var realIndex = index
        // Skip to index 1 when the first chapter itself sits at index 0
        if (!fromChapters && index == 0 && !chapters.isNullOrEmpty() && chapters?.get(0)?.index == 0)
            realIndex = 1
        indexEvent.value = realIndex
    }

    fun parsePages(pages: List<String>?) {
        // Pages are "card" or "card_subPage"
        pages?.forEach {
            // "4_2" appends 2 to the list under 4, while "4" only makes sure key 4 exists without
            // dropping its sub-pages; a part that is not a number throws NumberFormatException.
            val parts = it.split("_")
            val mainCard = parts[0].toInt()
            if (parts.size > 1) {
                val list = (chapterPages[mainCard] ?: emptyList()).toMutableList()
                list.add(parts[1].toInt())
                chapterPages[mainCard] = list
            } else {
                chapterPages[mainCard] = chapterPages[mainCard] ?: emptyList()
            }
        }
    }

    fun hasEnoughChapters(pages: List<String>?): Boolean {
        parsePages(pages)
        // Each main card counts once, plus every sub-page beyond its first: {1: [], 2: [0, 1, 2]}
        // gives 2 + 2 = 4.
        var countPages = chapterPages.keys.size
        for (i in chapterPages.entries) {
            if (!i.value.isEmpty())
                countPages += i.value.size - 1
        }

        // An already rated offer only passes when this draw is 0
        val chance = Random.nextInt(oneChanceIn)

        // The page check uses integer division, so with 9 cards and 4 pages the check passes; an
        // unrated offer then passes, while a rated one also needs a draw of 0, one chance in three
        // when oneChanceIn is 3.
        return when {
            countPages < cardCount / 2 -> false
            alreadyRated && chance != 0 -> false
            else -> true
        }
    }
}
