/*
 * Names the screens and click events of the industry section and sends them through
 * AnalyticsManager. Page methods send fixed screen names. Click methods pair a fixed event name
 * with one key and the caller's title. Event names, keys and values are the strings that reports
 * are queried by.
 */
package app.analytics

/**
 *
 * Industry section
 *
 */
class IndustryAnalytics(private val analyticsManager: AnalyticsManager) {

    fun trackCxoProfilePage() {
        analyticsManager.trackScreen("CxO_Profile_Page")
    }

    fun trackImperativePage() {
        analyticsManager.trackScreen("Industry_Imperative_Page")
    }

    fun trackIndustriesPage() {
        analyticsManager.trackScreen("Industries_Page")
    }

    fun trackLandeVioPage() {
        analyticsManager.trackScreen("Industry_LandeVio_Page")
    }

    fun trackPotentialRoutePage() {
        analyticsManager.trackScreen("Industry_Potential_Route_Page")
    }

    fun trackUseCaseDetailPage() {
        analyticsManager.trackScreen("Industry_Use_Case_Detail_Page")
    }

    fun trackUseCaseListPage() {
        analyticsManager.trackScreen("Industry_Use_Case_List_Page")
    }

    fun trackImperativeClick(title: String) {
        analyticsManager.sendEvent("Industries_Imperatives_Event", "ImperativeTitle", title)
    }

    fun trackIndustryTabClick(title: String) {
        analyticsManager.sendEvent("Industries_Tab_Event", "IndustryTitle", title)
    }

    /**
     * Carries no data, so the event name is repeated as both key and value.
     */
    fun trackCxoProfileInterviewsClick() {
        analyticsManager.sendEvent(
            "Industries_CxOProfile_Interviews_Event",
            "Industries_CxOProfile_Interviews_Event",
            "Industries_CxOProfile_Interviews_Event"
        )
    }

    fun trackLandeVioClick(title: String) {
        analyticsManager.sendEvent("Industries_LandeVio_Event", "LandeVioTitle", title)
    }

    /**
     * Sends two entries. A null hasRelatedInterview counts as false, so (acronym "CEO", null)
     * sends CxOProfileAcronym=CEO and HasRelatedInterview=false.
     */
    fun trackLandeVioRouteCxoProfile(acronym: String, hasRelatedInterview: Boolean?) {
        analyticsManager.sendEventValues(
            "Industries_LandeVio_Route_CxOProfile_Event",
            listOf(
                Pair("CxOProfileAcronym", acronym),
                Pair("HasRelatedInterview", (hasRelatedInterview ?: false).toString())
            )
        )
    }

    fun trackPotentialRouteClick(title: String) {
        // The event name is "Industries_LandeVio_Route_Event", not a PotentialRoute name, and
        // queries must use this exact string.
        analyticsManager.sendEvent("Industries_LandeVio_Route_Event", "PotentialRouteTitle", title)
    }

    /**
     * Shares the UseCaseTitle key with trackUseCaseListClick. The event name alone tells a
     * detail-page click from a list click.
     */
    fun trackUseCaseClick(title: String) {
        analyticsManager.sendEvent("Industries_Use_Case_Event", "UseCaseTitle", title)
    }

    fun trackUseCaseListClick(title: String) {
        analyticsManager.sendEvent("Industries_Use_Case_List_Use_Case_Event", "UseCaseTitle", title)
    }
}
