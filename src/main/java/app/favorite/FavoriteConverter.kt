/*
 * Turns favorites from the API, whose payload arrives as a loose map, into typed models and then
 * into view models for the favorites screens. convertFavorites reads each item's type string,
 * picks the matching parse method, and wraps the result in a fresh Favorite. convertToViewModel
 * later unwraps that data and dispatches on its runtime class to one to…ViewModel method. Folders
 * recurse: a folder's preview runs its first favorites back through both steps. kindFromType and
 * typeFromKind map between the API type strings and FavoriteKind values.
 */
package app.favorite

import android.graphics.Color
import app.converters.HomeNewsConverter
import app.core.ui.ErrorSnackBar
import app.favorite.bottomsheet.Folder
import app.favorite.detail.viewmodels.CardsGroupViewModel
import app.favorite.detail.viewmodels.FavoriteCxOProfileViewModel as CxOProfileViewModel2
import app.favorite.detail.viewmodels.ExpertViewModel
import app.favorite.detail.viewmodels.FavoriteNewsViewModel
import app.favorite.detail.viewmodels.FavoritePotentialRouteViewModel
import app.favorite.detail.viewmodels.FavoriteUseCaseViewModel
import app.favorite.detail.viewmodels.FavoriteViewModel
import app.favorite.detail.viewmodels.FolderViewModel
import app.favorite.detail.viewmodels.InterviewViewModel2
import app.favorite.detail.viewmodels.NewsTopicViewModel
import app.favorite.detail.viewmodels.NewsViewModel
import app.favorite.detail.viewmodels.OfferViewModel2
import app.favorite.detail.viewmodels.FavoriteLandeVioViewModel as LandeVioViewModel2
import app.ui.util.safeSubList
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.OfferFavorite
import com.capgemini.oscar.api.models.OfferLite
import com.capgemini.oscar.api.models.UseCase
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.favorite.Favorite
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.api.models.industries.CxOProfile
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.api.models.industries.PotentialRoute
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.topic.Interview
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state, so its methods can be called in any order; moshi is used for every
 * parse, and snackBarDisplayer gets one error per favorite that fails to convert.
 */
class FavoriteConverter(
    val moshi: Moshi,
    val snackBarDisplayer: ErrorSnackBar,
    val newsConverter: HomeNewsConverter,
) {

    /**
     * Uses the same round trip as the other parse methods: data is cast to a Map, written back to
     * JSON with a plain Map adapter, and read again as the target class. If data is not a Map, the
     * cast throws, and convertFavorites handles that exception.
     */
    fun parsePotentialRoute(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)

        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(PotentialRoute::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * The first label is fixed; the second line is the route title, followed by its industry
     * title, or null when there is no industry.
     */
    fun toPotentialRouteViewModel(potentialRoute: PotentialRoute): FavoriteViewModel {
        return FavoritePotentialRouteViewModel(
            potentialRoute,
            "Route",
            potentialRoute.title,
            potentialRoute.industry?.title
        )
    }

    /**
     * eventDates returns a pair that is split into the label and the extra label of the event
     * card.
     */
    fun toEventNewsViewModel(news: News): FavoriteViewModel {
        val (label, extraLabel) = newsConverter.eventDates(news)
        return FavoriteNewsViewModel(news, label, extraLabel, news.title)
    }

    /**
     * Parses the same JSON twice, once as the full CardsGroup and once as its lite form, because
     * the UseCase needs both.
     */
    fun parseUseCase(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)

        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapterCardsGroupLite = moshi.adapter(CardsGroupLite::class.java)
        val cardsGroupLite = adapterCardsGroupLite.fromJson(jsonData)
        val adapterCardsGroup = moshi.adapter(CardsGroup::class.java)
        // Without a CardsGroup there is no use case, so null is returned even if the lite parse
        // worked.
        val cardsGroup = adapterCardsGroup.fromJson(jsonData) ?: return null
        // id and universe always come from the full group; client, title and description come from
        // the lite parse and stay null if that parse failed.
        val cardsLite = CardsGroupLite(
            cardsGroup.id,
            cardsGroup.universe,
            cardsGroupLite?.client,
            cardsGroupLite?.title,
            cardsGroupLite?.description,
        )
        return UseCase(cardsGroup, cardsLite)
    }

    /**
     * Reads its texts from the lite part; a client or sector that is missing gives null rather
     * than throwing.
     */
    fun toUseCaseViewModel(
        useCase: UseCase
    ): FavoriteViewModel {
        return FavoriteUseCaseViewModel(
            useCase,
            useCase.cardsGroupLite.client?.name,
            useCase.cardsGroupLite.client?.sector?.acronym,
            useCase.cardsGroupLite.title
        )
    }

    /**
     * Keeps the input order and returns one entry per favorite that converts; favorites that fail
     * are left out and reported, and empty input gives an empty list. Each result is a new
     * Favorite with the original ids, folder, type and timestamps.
     */
    suspend fun convertFavorites(favorites: List<Favorite>): List<FavoriteSavable> {

        // Runs on the Default dispatcher, because the JSON round trips are CPU work and callers
        // may be on the main thread.
        return withContext(Dispatchers.Default) {
            mutableListOf<FavoriteSavable>().apply {
                favorites.forEach { apiFavorite ->
                    try {

                        // An unknown type makes parseFavorite return null. The `parsed!!` below
                        // then throws, which routes that favorite to the outer catch.
                        val parsed: FavoriteSavable? = try {
                            parseFavorite(apiFavorite)
                        }
                        // Fall back to the raw data when it cannot be parsed
                        catch (e: Exception) {
                            // If the raw data is not a FavoriteSavable, this cast throws too, and
                            // the outer catch reports the error.
                            apiFavorite.data as FavoriteSavable
                        }
                        // Rebuilding the wrapper keeps the metadata and replaces the map payload
                        // with the typed object, so convertToViewModel can unwrap it later.
                        val favoriteSav = Favorite(
                            apiFavorite.favoriteIds,
                            apiFavorite.itemId,
                            apiFavorite.folderId,
                            apiFavorite.type,
                            apiFavorite.createAt,
                            apiFavorite.modifiedAt,
                            parsed!!
                        )
                        add(favoriteSav)

                    } catch (e: Exception) {

                        // The message names the failing type string, for example "Parsing of
                        // [offer] has fail". The next item is still processed.
                        val errorMessage =
                            ErrorSnackBar.ErrorMessage(
                                "Parsing of [${apiFavorite.type}] has fail",
                                ErrorSnackBar.ErrorMessage.MessageColor.BLUE,
                                true,
                                false
                            )
                        snackBarDisplayer.postError(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Converts the folder and its preview favorites in one pass. An empty or null favorites list
     * skips parsing.
     */
    suspend fun convertFolder(folder: FavoriteFolder): Folder {
        // Preview at most the first four favorites
        val favorites = if (folder.favorites.isNullOrEmpty()) emptyList()
        else convertFavorites(folder.favorites!!.safeSubList(0, 4))
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and
        // nothing here catches it, so folder.color must be a valid color string.
        return Folder(
            folder.id,
            Color.parseColor(folder.color),
            folder.name,
            convertToViewModel(favorites),
        )
    }

    /**
     * Builds folders without any preview, so no favorites are parsed and the function can stay
     * non-suspending; only the color has to parse.
     */
    fun convertFolders(data: List<FavoriteFolder>): List<Folder> {
        return data.map { favoriteFolder ->
            Folder(
                favoriteFolder.id,
                Color.parseColor(favoriteFolder.color),
                favoriteFolder.name,
                emptyList()
            )
        }
    }

    /**
     * Takes both wrapped Favorite objects and already-typed savables. Items whose class matches no
     * branch are dropped, so the output can be shorter than the input.
     */
    suspend fun convertToViewModel(favorites: List<FavoriteSavable>): List<FavoriteViewModel> {

        return withContext(Dispatchers.Default) {
            mutableListOf<FavoriteViewModel>().apply {
                favorites.forEach { savable ->
                    // Favorites wrapped by convertFavorites are unwrapped to their data
                    val favService = try {
                        (savable as Favorite)
                    } catch (e: Exception) {
                        null
                    }
                    // When the item is not a Favorite, or its data is null, the item itself is
                    // used as the data.
                    val fav = favService?.data ?: savable

                    // The first matching branch wins, so a value that is an instance of more than
                    // one listed type gets the earlier one. A FavoriteFolder branch suspends to
                    // convert its own preview.
                    val favoriteVM = when (fav) {
                        is Expert -> toExpertViewModel(fav)
                        is News -> toNewsViewModel(fav)
                        is ExternalSharedArticle -> toExternalSharedArticleViewModel(fav)
                        is ExternalNews -> toExternalNewsViewModel(fav)
                        is UseCase -> toUseCaseViewModel(fav)
                        is CardsGroup -> toCardsGroupViewModel(fav)
                        is OfferFavorite -> toOfferViewModel(fav)
                        is FavoriteFolder -> convertFavoriteFolder(fav)
                        is Interview -> toInterviewViewModel(fav)
                        is NewsTopic -> toNewsTopicViewModel(fav)
                        is LandeVio -> toLandeVioViewModel(fav)
                        is PotentialRoute -> toPotentialRouteViewModel(fav)
                        is CxOProfile -> toCxOProfileViewModel(fav)
                        else -> null
                    }
                    favoriteVM?.let {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * An unrecognized string falls back to KindFolder rather than failing. Both "offer" and
     * "groupOffer" map to KindOffer, so this function and typeFromKind do not round-trip exactly.
     */
    fun kindFromType(type: String) = when (type) {
        "externalNews" -> FavoriteKind.KindExternalNews
        "expert" -> FavoriteKind.KindExpert
        "folder" -> FavoriteKind.KindFolder
        "useCase" -> FavoriteKind.KindUseCase
        "card" -> FavoriteKind.KindCardGroup
        "news" -> FavoriteKind.KindNews
        "newsFolder" -> FavoriteKind.KindNewsTopic
        "offer" -> FavoriteKind.KindOffer
        "potentialRoutes" -> FavoriteKind.KindPotentialRoute
        "interview" -> FavoriteKind.KindInterview
        "groupOffer" -> FavoriteKind.KindOffer
        "landeVio" -> FavoriteKind.KindLandeVio
        "cxoProfile" -> FavoriteKind.KindCxOProfile
        "externalSharedArticle" -> FavoriteKind.KindExternalSharedArticle
        else -> FavoriteKind.KindFolder
    }

    /**
     * Compares the kind values and not the kinds themselves. Unmatched kinds give "notFound".
     */
    fun typeFromKind(favorite: FavoriteSavable): String = when (favorite.favoriteKind.value) {
        FavoriteKind.KindExpert.value -> "expert"
        FavoriteKind.KindNews.value -> "news"
        FavoriteKind.KindExternalNews.value -> "externalNews"
        FavoriteKind.KindExternalSharedArticle.value -> "externalSharedArticle"
        // For offers, the type string depends on the offer itself: a sub-offer saves as "offer",
        // and any other offer saves as "groupOffer". The cast throws if the favorite is not an
        // OfferFavorite.
        FavoriteKind.KindOffer.value -> if ((favorite as OfferFavorite).offer.type.isSubOffer) "offer" else "groupOffer"
        // A card group whose universe is "culture" saves as "card"; every other universe saves as
        // "useCase". For example, kindFromType("card") gives KindCardGroup, which comes back as
        // "card" only when the universe is "culture".
        FavoriteKind.KindCardGroup.value -> if ((favorite as CardsGroup).universe == "culture") "card" else "useCase"

        FavoriteKind.KindUseCase.value -> "useCase"
        FavoriteKind.KindFolder.value -> "folder"
        FavoriteKind.KindInterview.value -> "interview"
        FavoriteKind.KindNewsTopic.value -> "newsFolder"
        FavoriteKind.KindPotentialRoute.value -> "potentialRoutes"
        FavoriteKind.KindLandeVio.value -> "landeVio"
        FavoriteKind.KindCxOProfile.value -> "cxoProfile"
        else -> "notFound"
    }

    /**
     * Shows a category only for news attached to a topic; news without a topicId gets null.
     */
    fun categoryIfTopic(news: News) = if (news.topicId != null) news.category else null

    /**
     * Dispatches on the same type strings as kindFromType, but an unknown type returns null here
     * instead of defaulting to a folder.
     */
    fun parseFavorite(apiFavorite: Favorite): FavoriteSavable? {
        val data = when (apiFavorite.type) {
            "externalNews" -> parseExternalNews(apiFavorite)
            "expert" -> parseExpert(apiFavorite)
            "folder" -> parseFolder(apiFavorite)
            "useCase" -> parseUseCase(apiFavorite)
            "card" -> parseCard(apiFavorite)
            "news" -> parseNews(apiFavorite)
            "newsFolder" -> parseNewsTopic(apiFavorite)
            "offer" -> parseOffer(apiFavorite)
            "potentialRoutes" -> parsePotentialRoute(apiFavorite)
            "interview" -> parseInterview(apiFavorite)
            "groupOffer" -> parseGroupOffer(apiFavorite)
            "landeVio" -> parseLandeVio(apiFavorite)
            "cxoProfile" -> parseCxOProfile(apiFavorite)
            "externalSharedArticle" -> parseExternalSharedArticle(apiFavorite)
            else -> return null
        }
        // May be null even for a known type, when the matching parser gets no object from the
        // JSON.
        return data
    }

    /**
     * Cards and use cases both parse to CardsGroup, but a card skips the lite parse that
     * parseUseCase adds.
     */
    fun parseCard(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(CardsGroup::class.java)
        return adapter.fromJson(jsonData)
    }

    fun toCardsGroupViewModel(cardsGroup: CardsGroup): FavoriteViewModel {
        // getOrNull keeps a group with no cards from throwing; the label is then null.
        val label = cardsGroup.cards?.getOrNull(0)?.data?.label
        return CardsGroupViewModel(cardsGroup, label, cardsGroup.offerGroupTitle, cardsGroup.offerTitle)
    }

    /**
     * Uses the shared map-to-JSON-to-class round trip with CxOProfile as the target.
     */
    fun parseCxOProfile(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)

        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(CxOProfile::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * A null hasRelatedInterviews counts as false, so the view model always gets a Boolean.
     */
    fun toCxOProfileViewModel(cxOProfile: CxOProfile): FavoriteViewModel {
        return CxOProfileViewModel2(
            cxOProfile,
            "CxO Persona",
            cxOProfile.title,
            cxOProfile.acronym,
            cxOProfile.hasRelatedInterviews ?: false
        )
    }

    /**
     * Uses the shared round trip with Expert as the target.
     */
    fun parseExpert(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(Expert::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * Only the photo URL is optional here; a missing photo gives a null URL.
     */
    fun toExpertViewModel(expert: Expert): FavoriteViewModel {
        return ExpertViewModel(expert, expert.fullname, expert.title, expert.country, expert.photo?.url)
    }

    /**
     * Uses the shared round trip with ExternalNews as the target.
     */
    fun parseExternalNews(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(ExternalNews::class.java)
        return adapter.fromJson(jsonData)
    }

    fun toExternalNewsViewModel(news: ExternalNews): FavoriteViewModel {
        return NewsViewModel(news, news.title, news.photo?.url, unused = true)
    }

    /**
     * Uses the shared round trip with ExternalSharedArticle as the target.
     */
    fun parseExternalSharedArticle(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(ExternalSharedArticle::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * Reuses NewsViewModel, so shared articles and external news are built with the same
     * arguments.
     */
    fun toExternalSharedArticleViewModel(news: ExternalSharedArticle): FavoriteViewModel {
        return NewsViewModel(news, news.title, news.photo?.url, unused = true)
    }

    /**
     * The parsed folder still holds raw favorites; they are converted only when
     * convertFavoriteFolder builds its preview.
     */
    fun parseFolder(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(FavoriteFolder::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * Can recurse: a folder inside the preview goes through convertToViewModel, which calls this
     * function again.
     */
    suspend fun convertFavoriteFolder(fav: FavoriteFolder): FavoriteViewModel {
        // Preview at most the first four favorites
        val urlsResponse: List<FavoriteSavable> =
            convertFavorites(fav.favorites?.safeSubList(0, 4) ?: emptyList())
        // Preview items that fail parsing were already reported by convertFavorites, so this list
        // may hold fewer than four entries.
        val viewModels = convertToViewModel(urlsResponse)
        return FolderViewModel(fav, fav.isDeletable, viewModels)
    }

    /**
     * Has the same body as parseOffer. Whether the offer is a group offer is decided later from
     * the offer itself, in typeFromKind.
     */
    fun parseGroupOffer(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(Offer::class.java)
        val offer = adapter.fromJson(jsonData)
        val adapterGroupOfferLite = moshi.adapter(OfferLite::class.java)
        val lite = adapterGroupOfferLite.fromJson(jsonData)
        // A failed Offer parse gives null, while a failed OfferLite parse only leaves the card
        // group list empty.
        return if (offer != null) OfferFavorite(offer, lite?.cardsGroups ?: emptyList()) else null
    }

    /**
     * Uses the shared round trip with Interview as the target.
     */
    fun parseInterview(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(Interview::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * interview.photo is accessed without a null check, unlike the photo fields in the other view
     * models.
     */
    fun toInterviewViewModel(interview: Interview): FavoriteViewModel {
        return InterviewViewModel2(interview, interview.title, interview.photo.url)
    }

    fun parseNews(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(News::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * Used for news without an event location; the fifth argument is filled only for topic news.
     */
    fun toNewsItemViewModel(news: News): FavoriteViewModel {
        return NewsViewModel(news, news.title, news.photo?.url, news.type, categoryIfTopic(news))
    }

    /**
     * Handles the "newsFolder" type string, which is mapped to NewsTopic.
     */
    fun parseNewsTopic(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(NewsTopic::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * Passes the recent news count straight through to the view model.
     */
    fun toNewsTopicViewModel(newsTopic: NewsTopic): FavoriteViewModel {
        return NewsTopicViewModel(newsTopic, newsTopic.topicTitle, newsTopic.folderTitle, newsTopic.recentNewsCount)
    }

    /**
     * A non-null eventLocation marks the news as an event, so it is shown with dates instead of as
     * a plain item.
     */
    fun toNewsViewModel(news: News): FavoriteViewModel {
        return if (news.eventLocation != null) {
            toEventNewsViewModel(news)
        } else {
            toNewsItemViewModel(news)
        }
    }

    /**
     * Parses the JSON twice: as the full Offer, and as OfferLite for its card groups.
     */
    fun parseOffer(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)
        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(Offer::class.java)
        val offer = adapter.fromJson(jsonData)
        val adapterOfferLite = moshi.adapter(OfferLite::class.java)
        val lite = adapterOfferLite.fromJson(jsonData)
        // Missing card groups become an empty list, so OfferFavorite never receives null.
        return if (offer != null) OfferFavorite(offer, lite?.cardsGroups ?: emptyList()) else null
    }

    /**
     * Reads the photo and title from the wrapped offer; a missing photo gives a null URL.
     */
    fun toOfferViewModel(offer: OfferFavorite): FavoriteViewModel {
        return OfferViewModel2(offer, offer.offer.photo?.url, offer.offer.title)
    }

    /**
     * Uses the shared round trip with LandeVio as the target.
     */
    fun parseLandeVio(favorite: Favorite): FavoriteSavable? {
        val adapterSimple = moshi.adapter(Map::class.java)

        val jsonData = adapterSimple.toJson(favorite.data as Map<*, *>)
        val adapter = moshi.adapter(LandeVio::class.java)
        return adapter.fromJson(jsonData)
    }

    /**
     * The label is fixed, while the image and industry title can be null.
     */
    fun toLandeVioViewModel(landeVio: LandeVio): FavoriteViewModel {
        return LandeVioViewModel2(
            landeVio,
            landeVio.image?.url,
            "Path Forward",
            landeVio.title,
            landeVio.industry?.title
        )
    }

}
