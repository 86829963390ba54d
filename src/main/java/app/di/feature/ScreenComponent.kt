/*
 * Declares three bindings: PageDirectionTracker as screenStore, TemplateAnalytics as
 * screenRepository and OfferFavoriteManager as screenService.
 */
package app.di.feature

import app.analytics.TemplateAnalytics
import app.offer.story.OfferFavoriteManager
import app.ixvenia.ui.PageDirectionTracker

interface ScreenComponent {

    /** Provides [PageDirectionTracker]. */
    val screenStore: PageDirectionTracker

    /** Provides [TemplateAnalytics]. */
    val screenRepository: TemplateAnalytics

    /** Provides [OfferFavoriteManager]. */
    val screenService: OfferFavoriteManager
}
