/*
 * Names the offer section's screens and events and sends them through AnalyticsManager. Many
 * events carry the offer title under Group_and_sub_offer_title, and whether it is a sub-offer as
 * "true" or "false" under Is_sub_offer. Some methods choose between two screen names from a flag.
 * Some send nothing when the title is null.
 */
package app.analytics

import app.ui.util.addIfValueNotNull

/**
 *
 * Offer section
 *
 */
class OfferAnalytics(private val analyticsManager: AnalyticsManager) {

    /**
     * For example, ("Cloud", true) sends Group_and_sub_offer_title=Cloud and Is_sub_offer=true.
     */
    fun trackClientSuccessStoryDetailClick(offerTitle: String, isSubOffer: Boolean) {
        analyticsManager.sendEventValues(
            "Click_client_success_stories_detail",
            listOf(
                Pair("Group_and_sub_offer_title", offerTitle),
                Pair("Is_sub_offer", isSubOffer.toString())
            )
        )
    }

    /**
     * A null title sends nothing.
     */
    fun trackGroupOfferClick(title: String?) {
        title?.let {
            analyticsManager.sendEvent("Group_offer", "Group_offer_title", title)
        }
    }

    fun trackGtmListViewFromOffer(offerTitle: String, isSubOffer: Boolean) {
        analyticsManager.sendEventValues(
            "GTM_Tools_list_view_from_offer",
            listOf(
                Pair("Group_and_sub_offer_title", offerTitle),
                Pair("Is_sub_offer", isSubOffer.toString())
            )
        )
    }

    /**
     * Like trackGroupOfferClick, a null title sends nothing. This event uses the
     * Group_and_sub_offer_title key.
     */
    fun trackOfferClick(title: String?) {
        if (title != null) {
            analyticsManager.sendEvent("Offer", "Group_and_sub_offer_title", title)
        }
    }

    fun trackFavoritesPage() {
        analyticsManager.trackScreen("Favoris_page")
    }

    fun trackGroupOfferCoverPage() {
        analyticsManager.trackScreen("Group_Offer_Cover_page")
    }

    fun trackGtmToolsAccess(offerTitle: String, isSubOffer: Boolean) {
        analyticsManager.sendEventValues(
            "GTM_tools_access",
            listOf(
                Pair("Group_and_sub_offer_title", offerTitle),
                Pair("Is_sub_offer", isSubOffer.toString())
            )
        )
    }

    fun trackGtmToolsListView(offerTitle: String, isSubOffer: Boolean) {
        analyticsManager.sendEventValues(
            "GTM_tools_list_view",
            listOf(
                Pair("Group_and_sub_offer_title", offerTitle),
                Pair("Is_sub_offer", isSubOffer.toString())
            )
        )
    }

    fun trackOfferCoverPage() {
        analyticsManager.trackScreen("Offer_Cover_page")
    }

    /**
     * Filtered lists are reported as a separate screen, Focus_offers_list_page, instead of
     * Offers_list_page.
     */
    fun trackOffersListPage(hasFilter: Boolean) {
        if (hasFilter) {
            analyticsManager.trackScreen("Focus_offers_list_page")
        } else {
            analyticsManager.trackScreen("Offers_list_page")
        }
    }

    fun trackPortfolioPage() {
        analyticsManager.trackScreen("Portfolio_page")
    }

    fun trackCxoPlayerAudioClick(title: String) {
        analyticsManager.sendEvent("Click_CxO_player_audio", "Interview_title", title)
    }

    /**
     * Takes isSubOffer before title, the reverse of the other offer methods, so callers must pass
     * arguments in this order.
     */
    fun trackAllClientSuccessStoriesClick(isSubOffer: Boolean, title: String) {
        analyticsManager.sendEventValues(
            "Show_all_client_success_stories",
            listOf(
                Pair("Group_and_sub_offer_title", title),
                Pair("Is_sub_offer", isSubOffer.toString())
            )
        )
    }

    fun trackRatingFormPage() {
        analyticsManager.trackScreen("Rating_form")
    }

    fun trackClientSuccessStoriesListPage() {
        analyticsManager.trackScreen("Client_success_stories_list_page")
    }

    /**
     * A sub-offer reports Offer_Cover_page. A group offer reports Group_Offer_Cover_page.
     */
    fun trackOfferCover(isSubOffer: Boolean) = when (isSubOffer) {
        true -> trackOfferCoverPage()
        false -> trackGroupOfferCoverPage()
    }

    fun trackCardDisplayed(title: String?, labelName: String?) {
        analyticsManager.sendEventValues(
            "Card_displayed",
            mutableListOf<Pair<String, String?>>().apply {
                addIfValueNotNull("Group_and_sub_offer_title" to title)
                addIfValueNotNull("Label_name" to labelName)
            }
        )
    }
}
