/*
 * Turns a deep-link string into a navigation action for the main screen and releases cached data
 * when the screen shuts down. handleDeepLink splits the link on slashes and finds the first known
 * keyword that has a segment after it. It parses that segment as a numeric id and builds a
 * Navigation for an offer, news item, external news item or expert, downloading offers and news
 * first. When nothing matches, a search or portfolio segment sets pageState to a tab position for
 * observers, and anything else shows an error snackbar.
 */
package com.capgemini.oscar.screens.main.sso

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ui.AuthNavigator
import app.core.ui.BaseViewModel
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackbarPresenter
import app.datacache.locale.LocaleDataCache
import app.favorite.Refresher
import app.navigation.Navigation
import app.navigation.expert.ExpertNavigation
import app.navigation.news.ExternalNewsNavigation
import app.navigation.news.SimpleNewsNavigation
import app.navigation.offer.OfferNavigation
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.offers.OfferType
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.coroutines.launch

class MainViewModel(
    snackBar: ErrorSnackBar,
    snackBarWithRetry: ErrorSnackbarPresenter,
    authenticationNavigator: AuthNavigator,
    private val favoriteManager: Refresher,
    private val dataCache: LocaleDataCache
) : BaseViewModel(snackBar, snackBarWithRetry, authenticationNavigator) {

    /**
     * Holds the tab position a deep link asks the main screen to show. It is exposed read-only as
     * pageStateView.
     */
    private val pageState = MutableLiveData<Int>()
    val pageStateView: LiveData<Int> = pageState
    private val boolState = MutableLiveData<Boolean>()

    /**
     * Keywords are tested in the order below and the first match wins, so a link holding both news
     * and experts segments opens the news. Example: "app/offers/42" splits into ["app", "offers",
     * "42"]. offers is at index 1, and the size 3 is at least 1 + 2, so offer 42 is loaded as a
     * sub offer. indexOf compares whole segments, so an "offers-groups" segment never matches the
     * offers case.
     */
    fun handleDeepLink(deepLink: String, context: Context) {
        try {
            launch {
                val urlSplit = deepLink.split("/")
                val deepLinkNavigation = when {
                    hasSegmentAfter(urlSplit.indexOf("offers-groups"), urlSplit.size) -> loadOffer(urlSplit, "offers-groups", OfferType.OFFER)
                    hasSegmentAfter(urlSplit.indexOf("offers"), urlSplit.size) -> loadOffer(urlSplit, "offers", OfferType.SUB_OFFER)
                    hasSegmentAfter(urlSplit.indexOf("nsos"), urlSplit.size) -> loadOffer(urlSplit, "nsos", OfferType.NSO)
                    hasSegmentAfter(urlSplit.indexOf("sub-nsos"), urlSplit.size) -> loadOffer(urlSplit, "sub-nsos", OfferType.SUB_NSO)
                    hasSegmentAfter(urlSplit.indexOf("transverses-offers"), urlSplit.size) -> loadOffer(urlSplit, "transverses-offers", OfferType.TO)
                    hasSegmentAfter(urlSplit.indexOf("sub-transverse-offers"), urlSplit.size) -> loadOffer(urlSplit, "sub-transverse-offers", OfferType.SUB_TO)
                    hasSegmentAfter(urlSplit.indexOf("external-news"), urlSplit.size) -> urlSplit.buildExternalNews()
                    hasSegmentAfter(urlSplit.indexOf("news"), urlSplit.size) -> loadNews(urlSplit)
                    hasSegmentAfter(urlSplit.indexOf("experts"), urlSplit.size) -> buildExpert(urlSplit)
                    else -> null
                }
                // A matched link opens its destination directly. Only unmatched links fall back to
                // a tab switch or an error.
                if (deepLinkNavigation != null) {
                    deepLinkNavigation.open(context, null)
                } else {
                    if (urlSplit.contains("search")) {
                        selectSearchPage()
                    } else {
                        if (urlSplit.contains("portfolio")) {
                            selectPortfolioPage()
                        } else {
                            // The message quotes the whole link so the input that failed to match
                            // is visible.
                            displayMessageWithRetry(
                                    "Error on $deepLink",
                                    "OK",
                                    BaseTransientBottomBar.LENGTH_INDEFINITE,
                                    {})
                        }
                    }
                }
            }
        } catch (e: NumberFormatException) {
            // deep link is not in the good format
            displayMessage(e.message)
        }
    }

    // True when the segment was found and is followed by another one
    private fun hasSegmentAfter(index: Int, size: Int) = index > -1 && size >= index + 2

    /**
     * Looks the keyword up again to find the id just after it. A non-numeric id makes toLong throw
     * NumberFormatException. Example: ["x", "offers-groups", "7"] loads offer 7 with
     * OfferType.OFFER.
     */
    suspend fun loadOffer(urlSplit: List<String>, url: String, type: OfferType) = loadOfferById(urlSplit[urlSplit.indexOf(url) + 1].toLong(), type)

    /**
     * Unlike external news and experts, news is downloaded before its navigation is returned, so
     * this suspends until the download finishes.
     */
    suspend fun loadNews(urlSplit: List<String>): Navigation {
        val newsId = urlSplit[urlSplit.indexOf("news") + 1].toLong()
        val news = News(newsId)
        return SimpleNewsNavigation(news).download()
    }

    /**
     * Builds the navigation without any download, so it returns at once once the id parses.
     */
    private fun List<String>.buildExternalNews(): Navigation {
        val newsId = this[indexOf("external-news") + 1].toLong()
        val news = ExternalNews(newsId)
        return ExternalNewsNavigation(news)
    }

    private fun selectPortfolioPage() {
        // Position 1 is the portfolio tab in MainActivity's navItems.
        pageState.value = 1
    }

    private fun buildExpert(urlSplit: List<String>): Navigation {
        val expertId = urlSplit[urlSplit.indexOf("experts") + 1].toLong()
        val expert = Expert(expertId)
        return ExpertNavigation(expert)
    }

    /**
     * Reached only when no id-bearing keyword matched and the link holds a search segment.
     */
    private fun selectSearchPage() {
        pageState.value = 4
    }

    /**
     * All six offer kinds share this path and differ only by the OfferType passed in.
     */
    private suspend fun loadOfferById(offerId: Long, type: OfferType): Navigation {
        val offer = Offer(id = offerId, type = type)
        return OfferNavigation(offer).download()
    }

    /**
     * Called from the activity's onDestroy. Both calls run in sequence inside one coroutine, so
     * the favorites refresh starts only after clearCache returns.
     */
    fun shutDown() {
        launch {
            dataCache.clearCache()
            favoriteManager.refresh()
        }
    }
}
