/*
 * Sends the perfect-match events through AnalyticsManager. Page and close events record the step's
 * id under Step, and the three click events carry no data.
 */
package app.analytics

class PerfectMatchAnalytics(private val analyticsManager: AnalyticsManager) {

    /**
     * Shares the Step key with trackPerfectMatchPage. The event name alone tells a close from a
     * page view.
     */
    fun trackPerfectMatchCloseClick(idPage: String) {
        analyticsManager.sendEvent("Perfect_Match_Close_Event", "Step", idPage)
    }

    fun trackPerfectMatchPage(idPage: String) {
        analyticsManager.sendEvent("Perfect_Match_Page", "Step", idPage)
    }

    /**
     * Like the other two click events, it has no data, so its name is repeated as both key and
     * value.
     */
    fun trackMorePerfectMatchClick() {
        analyticsManager.sendEvent(
            "More_Perfect_Match_Event",
            "More_Perfect_Match_Event",
            "More_Perfect_Match_Event"
        )
    }

    fun trackOfferPerfectMatchClick() {
        analyticsManager.sendEvent(
            "Offer_Perfect_Match_Event",
            "Offer_Perfect_Match_Event",
            "Offer_Perfect_Match_Event"
        )
    }

    fun trackSearchResultsPerfectMatchClick() {
        analyticsManager.sendEvent(
            "Search_Results_Perfect_Match_Event",
            "Search_Results_Perfect_Match_Event",
            "Search_Results_Perfect_Match_Event"
        )
    }
}
