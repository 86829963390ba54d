/*
 * Reports which content template is on screen by mapping template view models to fixed screen
 * names on AnalyticsManager. trackTemplateView tests the runtime class of an
 * IxveNia.SnackViewModel and calls the matching per-template method, and each of those only calls
 * trackScreen. trackOfferLoadMore picks between the two offer list screens from a ResultType.
 * There is no state, so calls may come in any order.
 */
package app.analytics

import com.capgemini.oscar.api.models.search.ResultType
import app.snack.page.IxveNia
import app.ui.bullets2.AnimatedCardView
import app.ui.bullets2.AnimationCardHolder
import app.ui.bullets2.BulletContentPage
import app.ui.bullets2.BulletListPage
import app.ui.bullets2.ButtonCardHolder
import app.ui.bullets2.CustomStoryTemplate
import app.ui.bullets2.ElevatorCardView
import app.ui.bullets2.GraphCardView
import app.ui.bullets2.HtmlStoryTemplate
import app.ui.bullets2.ImageCardHolder
import app.ui.bullets2.ImageCardView
import app.ui.bullets2.ListCardHolder
import app.ui.bullets2.LogoCardView
import app.ui.bullets2.LogosCardView
import app.ui.bullets2.QuoteTemplate
import app.ui.bullets2.SectionedListTemplate
import app.ui.bullets2.VideoStoryTemplate

/**
 * Holds only the manager, and each screen name is sent exactly as written here.
 */
class TemplateAnalytics(
    private val analytics: AnalyticsManager
) {

    /**
     * Screen names mix lower and upper case words, for example Template_animation_page next to
     * Template_Big_image_page, and a change in case gives a different name.
     */
    fun trackAnimationPage() {
        analytics.trackScreen("Template_animation_page")
    }

    fun trackBigImagePage() {
        analytics.trackScreen("Template_Big_image_page")
    }

    fun trackBigPointsPage() {
        analytics.trackScreen("Template_Big_points_page")
    }

    fun trackDigDeepLongPage() {
        analytics.trackScreen("Template_Dig_deep_long_page")
    }

    fun trackElevatorPitchPage() {
        analytics.trackScreen("Template_Elevator_Pitch_page")
    }

    fun trackFullTranscriptPage() {
        analytics.trackScreen("Template_Full_Transcript_page")
    }

    fun trackImageDescriptionPage() {
        analytics.trackScreen("Template_image_and_description_page")
    }

    fun trackInterlayerPage() {
        analytics.trackScreen("Template_interlayer_page")
    }

    fun trackKeyFactPage() {
        analytics.trackScreen("Template_Key_fact_page")
    }

    fun trackKeyFactsPage() {
        analytics.trackScreen("Template_Key_facts_page")
    }

    fun trackLogoPage() {
        analytics.trackScreen("Template_Logo_page")
    }

    fun trackLogoBannerPage() {
        analytics.trackScreen("Template_Logo_banner_page")
    }

    fun trackMarketDataPage() {
        analytics.trackScreen("Template_Market_data_page")
    }

    /**
     * The three Offer_ screens have no Template_ prefix; they are reached from trackOfferLoadMore
     * and from the ButtonCardHolder branch of trackTemplateView.
     */
    fun trackOfferExpertsPage() {
        analytics.trackScreen("Offer_Experts_list_page")
    }

    fun trackOfferGtmToolsPage() {
        analytics.trackScreen("Offer_GTM_Tools_page")
    }

    fun trackOfferListPage() {
        analytics.trackScreen("Offer_List_page")
    }

    fun trackProsConsPage() {
        analytics.trackScreen("Template_Pro_and_cons_page")
    }

    fun trackPunchlinePage() {
        analytics.trackScreen("Template_Punchline_page")
    }

    fun trackQuotePage() {
        analytics.trackScreen("Template_Quote_page")
    }

    fun trackQuotePlayerPage() {
        analytics.trackScreen("Template_Quote_Player_page")
    }

    fun trackSimpleTextPage() {
        analytics.trackScreen("Template_Simple_text_page")
    }

    fun trackVideoDescriptionPage() {
        analytics.trackScreen("Template_Video_and_description_page")
    }

    // Sends the screen event matching the kind of template being shown
    fun trackTemplateView(type: IxveNia.SnackViewModel) {
        // The first matching class wins and there is no else, so a view model of an unlisted class
        // tracks nothing. Several mappings do not follow the class names: QuoteTextViewModel
        // reports Punchline, ListCardModel reports Key facts while BulletContentViewModel reports
        // Key fact, LogosCardView reports Logo while LogoCardView reports Logo banner,
        // SimpleStoryViewModel reports Full transcript, and ButtonCardModel reports the Offer GTM
        // tools screen.
        when (type) {
            is AnimatedCardView.ViewModel -> trackAnimationPage()
            is QuoteTemplate.QuoteTextViewModel -> trackPunchlinePage()
            is QuoteTemplate.QuoteCardViewModel -> trackQuotePage()
            is QuoteTemplate.QuotePlayerViewModel -> trackQuotePlayerPage()
            is ListCardHolder.ListCardModel -> trackKeyFactsPage()
            is BulletContentPage.BulletContentViewModel -> trackKeyFactPage()
            is LogosCardView.ViewModel -> trackLogoPage()
            is LogoCardView.ViewModel -> trackLogoBannerPage()
            is CustomStoryTemplate.SimpleStoryViewModel -> trackFullTranscriptPage()
            is CustomStoryTemplate.CustomStoryViewModel -> trackDigDeepLongPage()
            is HtmlStoryTemplate.HtmlViewModel -> trackSimpleTextPage()
            is AnimationCardHolder.AnimationCardModel -> trackInterlayerPage()
            is ImageCardView.ViewModel -> trackBigImagePage()
            is ElevatorCardView.ElevatorCardViewModel -> trackElevatorPitchPage()
            is GraphCardView.GraphCardViewModel -> trackMarketDataPage()
            is BulletListPage.BulletListViewModel -> trackBigPointsPage()
            is ImageCardHolder.ImageCardModel -> trackImageDescriptionPage()
            is VideoStoryTemplate.VideoStoryViewModel -> trackVideoDescriptionPage()
            is SectionedListTemplate.SectionedListViewModel -> trackProsConsPage()
            is ButtonCardHolder.ButtonCardModel -> trackOfferGtmToolsPage()
        }
    }

    /**
     * Only MORE_EXPERT picks the experts list; any other value, for example MORE_NEWS, reports
     * Offer_List_page.
     */
    fun trackOfferLoadMore(loadMoreType: ResultType){
        when (loadMoreType) {
            ResultType.MORE_EXPERT -> trackOfferExpertsPage()
            else -> trackOfferListPage()
        }
    }
}
