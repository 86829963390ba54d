/*
 * Maps each favorite tag string to one model class and converts that model to and from JSON with a
 * Moshi adapter for that class. Resolving a tag with fromValue and then calling parseJson on the
 * result turns a tag plus its JSON back into a model. Writing goes the other way: toJson must be
 * called on the constant that matches the element's runtime class. Every constant follows the same
 * cast-then-adapter pattern, so adding a type means one new constant with both overrides.
 */
package app.favorite

import com.capgemini.oscar.api.models.OfferFavorite
import com.capgemini.oscar.api.models.UseCase
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.industries.CxOProfile
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.api.models.industries.PotentialRoute
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.topic.Interview
import com.squareup.moshi.Moshi

/**
 * value is the tag that fromValue compares against. Tags must stay distinct, because find returns
 * the first match. Renaming a tag means strings produced with the old one no longer resolve.
 */
enum class FavoriteKind(val value: String) {
    KindFolder("folder") {
        // The unchecked cast throws ClassCastException when element is not a FavoriteFolder, so
        // the chosen constant must match the object's runtime class. The same holds for every
        // other constant's toJson.
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(FavoriteFolder::class.java).toJson(element as FavoriteFolder)
        }

        // The cast to FavoriteSavable? succeeds only if the parsed model is a FavoriteSavable or
        // null; otherwise it throws ClassCastException.
        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(FavoriteFolder::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindCardGroup("card_group") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(CardsGroup::class.java).toJson(element as CardsGroup)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(CardsGroup::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindUseCase("use_case") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(UseCase::class.java).toJson(element as UseCase)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(UseCase::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindOffer("offer") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(OfferFavorite::class.java).toJson(element as OfferFavorite)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(OfferFavorite::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindExternalSharedArticle("external_shared_article") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(ExternalSharedArticle::class.java)
                    .toJson(element as ExternalSharedArticle)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(ExternalSharedArticle::class.java)
                    .fromJson(json) as FavoriteSavable?
        }
    },
    KindExternalNews("external_news") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(ExternalNews::class.java).toJson(element as ExternalNews)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(ExternalNews::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindNews("news") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(News::class.java).toJson(element as News)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(News::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindExpert("expert") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(Expert::class.java).toJson(element as Expert)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(Expert::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindInterview("interview") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(Interview::class.java).toJson(element as Interview)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(Interview::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindNewsTopic("news_topic") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(NewsTopic::class.java).toJson(element as NewsTopic)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(NewsTopic::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    /**
     * The last three tags carry a kind_ prefix unlike the others, and fromValue needs the exact
     * string, so "cxo_profile" would resolve to null.
     */
    KindCxOProfile("kind_cxo_profile") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(CxOProfile::class.java).toJson(element as CxOProfile)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(CxOProfile::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindLandeVio("kind_path_forward") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(LandeVio::class.java).toJson(element as LandeVio)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(LandeVio::class.java).fromJson(json) as FavoriteSavable?
        }
    },
    KindPotentialRoute("kind_potential_route") {
        override fun toJson(moshi: Moshi, element: Any): String {
            return moshi.adapter(PotentialRoute::class.java).toJson(element as PotentialRoute)
        }

        override fun parseJson(moshi: Moshi, json: String): FavoriteSavable? {
            return moshi.adapter(PotentialRoute::class.java).fromJson(json) as FavoriteSavable?
        }
    };

    /**
     * The companion is named, so Java callers reach the lookup as FavoriteKind.Lookup.fromValue.
     */
    companion object Lookup {

        /**
         * Scans a fresh values() array with a case-sensitive equality test. For example, "news"
         * gives KindNews, while "News" or an unknown tag gives null, which callers must handle.
         */
        fun fromValue(key: String): FavoriteKind? {
            return FavoriteKind.values().find { it.value == key }
        }
    }

    /**
     * Each constant supplies its own body, and a new adapter is requested from moshi on every
     * call; the enum holds none.
     */
    abstract fun toJson(moshi: Moshi, element: Any): String
    /**
     * Moshi's fromJson returns null only when the JSON itself is the null literal. Malformed JSON
     * or data that does not fit the class throws instead, and the exception reaches the caller.
     */
    abstract fun parseJson(moshi: Moshi, json: String): FavoriteSavable?
}
