package app.di.feature

import app.converters.SectorItems
import app.converters.StoryConverter
import app.repository.ExpertRepository
import app.repository.IndustriesRepository
import app.repository.NewsRepository
import app.repository.OfferRepository
import app.repository.ShowAllRepository
import app.repository.TopicRepository
import app.repository.WinRepository

/**
 * Accessor interface for nine repository and converter bindings. Property names do not follow the
 * types, so choose a property by its declared type.
 */
interface DataComponent {

    /** Provides a [IndustriesRepository]. */
    val database: IndustriesRepository

    /** Provides an [ShowAllRepository]. */
    val localStore: ShowAllRepository

    /** Provides a [WinRepository]. */
    val remoteStore: WinRepository

    /** Provides an [OfferRepository]. */
    val cacheStore: OfferRepository

    /** Provides a [TopicRepository]. */
    val dao: TopicRepository

    /** Provides a [ExpertRepository]. */
    val syncManager: ExpertRepository

    /** Provides a [NewsRepository]. */
    val preferenceStore: NewsRepository

    /** Provides a [StoryConverter]. */
    val tokenStore: StoryConverter

    /** Provides a [SectorItems]. */
    val credentialStore: SectorItems
}
