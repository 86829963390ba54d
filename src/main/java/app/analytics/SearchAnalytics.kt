/*
 * Turns search-screen actions into analytics calls on the shared AnalyticsManager: screen views go
 * through trackScreen with a fixed name, and clicks go through sendEvent with an event name, a key
 * and a value. The two dispatchers, trackSearchResultClick and trackLoadMore, choose one of the
 * per-kind methods from the runtime class of a clicked result or from a ResultType. The class
 * keeps no state besides the manager, so calls can come in any order.
 */
package app.analytics

import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.api.models.topic.Interview

/**
 * Each method forwards at once to the manager, and the string literals are the names that get
 * reported, so renaming a literal starts a new event or screen name.
 */
class SearchAnalytics(
    private val analytics: AnalyticsManager
) {

    /**
     * The value may be null when this is called directly, but trackSearchResultClick passes the
     * CardsGroupLite title with null replaced by "", so that path never sends null.
     */
    fun trackBestCaseDetail(clientName: String?) {
        analytics.sendEvent(
            "Search_result_Best_case_detail",
            "Client_name",
            clientName
        )
    }

    fun trackBestCasesPage() {
        analytics.trackScreen("Search_results_all_Best_Cases_page")
    }

    /**
     * There is no payload here, so the event name is repeated as key and value; the More_ events
     * below follow the same pattern.
     */
    fun trackExpertDetail() {
        analytics.sendEvent(
            "Search_result_Expert_detail",
            "Search_result_Expert_detail",
            "Search_result_Expert_detail"
        )
    }

    fun trackExpertDetailPage() {
        analytics.trackScreen("Expert_detail_page")
    }

    /**
     * The raw address is sent as the event value, as the link and phone number are in the next
     * methods.
     */
    fun trackExpertEmailLink(email: String) {
        analytics.sendEvent(
            "Expert_Email_Link",
            "Expert_Email_Link",
            email
        )
    }

    fun trackExpertLinkedinLink(link: String) {
        analytics.sendEvent(
            "Expert_Linkedin_Link",
            "Expert_Linkedin_Link",
            link
        )
    }

    fun trackExpertClickToCall(phone: String) {
        analytics.sendEvent(
            "Expert_Click_To_Call_Link",
            "Expert_Click_To_Call_Link",
            phone
        )
    }

    fun trackExpertTwitterLink(link: String) {
        analytics.sendEvent(
            "Expert_Twitter_Link",
            "Expert_Twitter_Link",
            link
        )
    }

    fun trackExpertsPage() {
        analytics.trackScreen("Search_results_all_Experts_page")
    }

    fun trackExternalNewsDetail(title: String?) {
        analytics.sendEvent(
            "Search_result_External_news_detail",
            "External_news_title",
            title
        )
    }

    fun trackExternalNewsPage() {
        analytics.trackScreen("Search_results_all_External_News_page")
    }

    fun trackGroupOfferDetail(title: String?) {
        analytics.sendEvent(
            "Search_result_Group_offer_detail",
            "Group_offer_title",
            title
        )
    }

    fun trackGroupOffersPage() {
        analytics.trackScreen("Search_results_all_Group_Offers_page")
    }

    fun trackGtmToolsPage() {
        analytics.trackScreen("Search_results_all_GTM_tools_page")
    }

    fun trackIndustryDetail(title: String?) {
        analytics.sendEvent(
            "Search_result_Industry_detail",
            "IndustryTitle",
            title
        )
    }

    fun trackInterviewDetail(title: String?) {
        analytics.sendEvent(
            "Search_result_Interview_detail",
            "Interview_title",
            title
        )
    }

    fun trackInterviewsPage() {
        analytics.trackScreen("Search_results_all_Interviews_page")
    }

    fun trackMoreDataNotice() {
        analytics.sendEvent(
            "More_Data_Notice_Event",
            "More_Data_Notice_Event",
            "More_Data_Notice_Event"
        )
    }

    fun trackMoreFavorites() {
        analytics.sendEvent(
            "More_Favorites_Event",
            "More_Favorites_Event",
            "More_Favorites_Event"
        )
    }

    fun trackMoreFeedbacks() {
        analytics.sendEvent(
            "More_Feedbacks_Event",
            "More_Feedbacks_Event",
            "More_Feedbacks_Event"
        )
    }

    fun trackMorePage() {
        analytics.trackScreen("More_Page")
    }

    fun trackMoreProfile() {
        analytics.sendEvent(
            "More_Profile_Event",
            "More_Profile_Event",
            "More_Profile_Event"
        )
    }

    fun trackNewsDetail(title: String?) {
        analytics.sendEvent(
            "Search_result_News_detail",
            "News_title",
            title
        )
    }

    fun trackNewsPage() {
        analytics.trackScreen("Search_results_all_News_page")
    }

    fun trackOfferDetail(title: String?) {
        analytics.sendEvent(
            "Search_result_Offer_detail",
            "Offer_title",
            title
        )
    }

    fun trackOffersPage() {
        analytics.trackScreen("Search_results_all_Offers_page")
    }

    /**
     * Uses the same key style as trackIndustryDetail, LandeVioTitle, with no underscore.
     */
    fun trackLandeVioDetail(title: String?) {
        // The event name says Path_forward, not LandeVio, so only the key carries that name.
        analytics.sendEvent(
            "Search_result_Path_forward_detail",
            "LandeVioTitle",
            title
        )
    }

    fun trackSearchPage() {
        analytics.trackScreen("Search_page")
    }

    fun trackSearchResultsPage() {
        analytics.trackScreen("Search_results_page")
    }

    /**
     * The whole term string is sent as one value under the key Search_term.
     */
    fun trackSearchTerm(searchTerms: String) {
        analytics.sendEvent(
            "Search_Term",
            "Search_term",
            searchTerms
        )
    }

    // Sends the detail event matching the kind of the clicked search result
    fun trackSearchResultClick(type: Any){
        // Branches are tried from top to bottom and the first matching class wins, so ExternalNews
        // is checked before News. With no else branch, an object of any other class sends nothing.
        when (type) {
            is CardsGroupLite -> trackBestCaseDetail(type.title ?: "")
            is ExternalNews -> trackExternalNewsDetail(type.title)
            is News -> trackNewsDetail(type.title)
            is Expert -> trackExpertDetail()
            is Offer -> with(type) {
                // Inside with(type) the bare name type still means the function parameter, so
                // this.type is needed to reach the Offer's own type; a sub-offer reports
                // Offer_detail and any other offer reports Group_offer_detail.
                if (this.type.isSubOffer) {
                    trackOfferDetail(title)
                } else {
                    trackGroupOfferDetail(title)
                }
            }
            is Interview -> trackInterviewDetail(type.title)
            is Industry -> trackIndustryDetail(type.title)
            is LandeVio -> trackLandeVioDetail(type.title)
        }
    }

    /**
     * Only the eight listed MORE_ values track a screen, and MORE_REFERENCES maps to the Best
     * Cases page; every other ResultType falls into the empty else branch and sends nothing.
     */
    fun trackLoadMore(loadMoreType: ResultType){
        when (loadMoreType) {
            ResultType.MORE_OFFERS -> trackOffersPage()
            ResultType.MORE_NEWS -> trackNewsPage()
            ResultType.MORE_EXTERNAL_NEWS -> trackExternalNewsPage()
            ResultType.MORE_INTERVIEW -> trackInterviewsPage()
            ResultType.MORE_EXPERT -> trackExpertsPage()
            ResultType.MORE_GTM_TOOLS -> trackGtmToolsPage()
            ResultType.MORE_REFERENCES -> trackBestCasesPage()
            ResultType.MORE_OFFER_GROUPS -> trackGroupOffersPage()
            else -> {}
        }
    }
}
