package app.di.feature

import app.analytics.OfferAnalytics
import app.favorite.folder2.BottomSheetManager

/**
 * Exposes one OfferAnalytics binding and one BottomSheetManager binding.
 */
interface ProfileComponent {

    /** Provides [OfferAnalytics]. */
    val profileRepository: OfferAnalytics

    /** Provides [BottomSheetManager]. */
    val profileService: BottomSheetManager
}
