package app.di.feature

import app.analytics.NewsAnalytics
import app.favorite.folder2.BottomSheetManager

/**
 * Exposes one NewsAnalytics binding and one BottomSheetManager binding.
 */
interface ProfileComponent {

    /** Provides [NewsAnalytics]. */
    val profileRepository: NewsAnalytics

    fun loggahNews(): NewsAnalytics

    /** Provides [BottomSheetManager]. */
    val profileService: BottomSheetManager
}
