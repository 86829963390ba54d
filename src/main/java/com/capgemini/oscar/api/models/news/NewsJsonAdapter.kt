/*
 * Converts News objects to and from JSON with Moshi. One adapter per field type is looked up once
 * at construction and reused by both directions. fromJson matches each key against the fixed
 * options list, decodes the value with the matching adapter, and records in an int mask which
 * fields were read. It then builds News through a reflectively found constructor that takes that
 * mask, caching the constructor in a volatile field for later calls. toJson writes every key back
 * in the same order as options.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.api.models.Author
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.topic.Playlist
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs the Moshi instance only while constructing, to look up the field adapters; apart from the
 * cached constructor, no state is kept between calls.
 */
class NewsJsonAdapter(moshi: Moshi) : JsonAdapter<News>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this exact order. Inserting or reordering a name shifts every branch after it. For
     * example, "readingTime" is at index 8 and lands in branch 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "photo",
            "video", "playlist", "htmlLightField", "trimmedHtmlLightField", "publicationDate",
            "readingTime", "label", "tags", "folderNews", "relatedArticles", "relatedOffers",
            "relatedOffersGroups", "reference", "author", "isShareable", "slug", "sectors",
            "isEncourageShare", "newsType", "eventLocation", "eventStartDate", "eventEndDate",
            "eventWebsite", "category", "isRecent", "topicTitle", "folderTitle", "topicId")
    /**
     * This is a non-null adapter, and fromJson pairs it with a check that throws unexpectedNull
     * when the JSON value is null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")
    private val nullableResourceAdapter: JsonAdapter<Resource?> = moshi.adapter(Resource::class.java, kotlin.collections.emptySet(), "photo")
    private val nullablePlaylistAdapter: JsonAdapter<Playlist?> = moshi.adapter(Playlist::class.java, kotlin.collections.emptySet(), "playlist")
    /**
     * One instance is reused for every optional String key, from htmlLightField through
     * folderTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "htmlLightField")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "readingTime")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "tags")
    /**
     * Used for both folderNews and relatedArticles. Their elements are decoded through whatever
     * adapter Moshi has for News, so nested News objects go through the same field rules.
     */
    private val nullableListOfNewsAdapter: JsonAdapter<List<News>?> = moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java), kotlin.collections.emptySet(), "folderNews")
    private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), kotlin.collections.emptySet(), "relatedOffer")
    private val nullableAuthorAdapter: JsonAdapter<Author?> = moshi.adapter(Author::class.java, kotlin.collections.emptySet(), "author")
    /**
     * This is an adapter for primitive boolean, shared by isShareable and isEncourageShare.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "isShareable")
    private val nullableListOfSectorAdapter: JsonAdapter<List<Sector>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java), kotlin.collections.emptySet(), "sectors")
    private val newsTypeAdapter: JsonAdapter<NewsType> = moshi.adapter(NewsType::class.java, kotlin.collections.emptySet(), "type")
    /**
     * The boxed Boolean type lets isRecent be read and written as null, unlike booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isRecent")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "topicId")

    @Volatile
    private var constructorRef: Constructor<News>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"News"})"
    }

    /**
     * Keys may arrive in any order, and a key seen twice keeps its last value. A JSON null for id,
     * title, isShareable, isEncourageShare, newsType or category throws. Only id is checked for
     * absence here; any other absent key just leaves its mask bit set for the constructor.
     */
    override fun fromJson(reader: JsonReader): News {
        var id: Long? = null
        var title: String? = null
        var photo: Resource? = null
        var video: Resource? = null
        var playlist: Playlist? = null
        var htmlLightField: String? = null
        var trimmedHtmlLightField: String? = null
        var publicationDate: String? = null
        var readingTime: Int? = null
        var label: String? = null
        var tags: List<String>? = null
        var folderNews: List<News>? = null
        var relatedArticles: List<News>? = null
        var relatedOffers: List<Offer>? = null
        var relatedOffersGroups: List<Offer>? = null
        var reference: String? = null
        var author: Author? = null
        // Starts false so that a primitive can still be passed to the constructor when the key is
        // absent.
        var isShareable: Boolean = false
        var slug: String? = null
        var sectors: List<Sector>? = null
        var isEncourageShare: Boolean = false
        var newsType: NewsType? = null
        var eventLocation: String? = null
        var eventStartDate: String? = null
        var eventEndDate: String? = null
        var eventWebsite: String? = null
        var category: String? = null
        var isRecent: Boolean? = null
        var topicTitle: String? = null
        var folderTitle: String? = null
        var topicId: Long? = null
        // Starts as all ones (-1), and branches 1 to 30 each clear the bit equal to their index;
        // bit 0 is never cleared. For example, reading only title and photo gives -1 and
        // 0xfffffffd and 0xfffffffb, which is 0xfffffff9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next key, even when the value is a nested object or array.
                    reader.skipValue()
                }
                // id leaves the mask untouched, and its absence is caught at the constructor call
                // instead.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    // 0xfffffffd is all ones except the value 2, so this clears bit 1 to mark
                    // title as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null is stored as null but still clears the bit. An explicit null is
                    // therefore passed through as a value, unlike a missing key, whose bit stays
                    // set.
                    photo = nullableResourceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    video = nullableResourceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    playlist = nullablePlaylistAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    htmlLightField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    trimmedHtmlLightField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    publicationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    readingTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    folderNews = nullableListOfNewsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    relatedArticles = nullableListOfNewsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    relatedOffers = nullableListOfOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    relatedOffersGroups = nullableListOfOfferAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    reference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    author = nullableAuthorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // A JSON null here aborts the whole parse rather than falling back to false.
                    isShareable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShareable", "isShareable", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    sectors = nullableListOfSectorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    isEncourageShare = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEncourageShare", "isEncourageShare", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    // newsType must be non-null, so a JSON null throws before the mask is updated.
                    newsType = newsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "newsType", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    eventLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    eventStartDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    eventEndDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    eventWebsite = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    // category uses the non-null string adapter, so unlike the neighbouring string
                    // fields a JSON null throws.
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    isRecent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    topicTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    folderTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    topicId = nullableLongAdapter.fromJson(reader)
                    // Bit 30 is the highest one cleared, and bit 31 stays set in every mask.
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local so that the null check and the use below
        // see the same value.
        val localConstructor = constructorRef
        val constructor: Constructor<News> = if (localConstructor == null) {
            // This looks up the Kotlin default-arguments constructor. It takes the 31 field types
            // in declaration order, then an int for the mask, then the marker type. The list must
            // match the News primary constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = News::class.java.getDeclaredConstructor(Long::class.java, String::class.java,
                    Resource::class.java, Resource::class.java, Playlist::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, String::class.java,
                    Author::class.java, Boolean::class.java, String::class.java, List::class.java, Boolean::class.java,
                    NewsType::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The constructor is cached only after a successful lookup, so a failed lookup is
            // tried again on the next call.
            this.constructorRef = constructor
            constructor
        } else {
            localConstructor
        }
        // A missing id throws missingProperty with the reader's path. The trailing null fills the
        // marker parameter. For example, {"id":5,"title":"A"} passes id 5, title "A" and mask
        // 0xfffffffd, leaving every other bit set.
        return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                title, photo, video, playlist, htmlLightField, trimmedHtmlLightField,
                publicationDate, readingTime, label, tags, folderNews, relatedArticles, relatedOffers, relatedOffersGroups, reference,
                author, isShareable, slug, sectors, isEncourageShare, newsType,
                eventLocation, eventStartDate, eventEndDate, eventWebsite, category, isRecent, topicTitle, folderTitle, topicId, mask0,
                null)
    }

    /**
     * Keys are written in options order. Nullable fields are handed to their adapters as null
     * rather than being skipped here.
     */
    override fun toJson(writer: JsonWriter, value: News?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("photo")
        nullableResourceAdapter.toJson(writer, value.photo)
        writer.name("video")
        nullableResourceAdapter.toJson(writer, value.video)
        writer.name("playlist")
        nullablePlaylistAdapter.toJson(writer, value.playlist)
        writer.name("htmlLightField")
        nullableStringAdapter.toJson(writer, value.htmlLightField)
        writer.name("trimmedHtmlLightField")
        nullableStringAdapter.toJson(writer, value.trimmedHtmlLightField)
        writer.name("publicationDate")
        nullableStringAdapter.toJson(writer, value.publicationDate)
        writer.name("readingTime")
        nullableIntAdapter.toJson(writer, value.readingTime)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.name("folderNews")
        nullableListOfNewsAdapter.toJson(writer, value.folderNews)
        writer.name("relatedArticles")
        nullableListOfNewsAdapter.toJson(writer, value.relatedArticles)
        writer.name("relatedOffers")
        // The JSON key is relatedOffers, while the value comes from the News property
        // relatedOffer.
        nullableListOfOfferAdapter.toJson(writer, value.relatedOffer)
        writer.name("relatedOffersGroups")
        nullableListOfOfferAdapter.toJson(writer, value.relatedOffersGroups)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value.reference)
        writer.name("author")
        nullableAuthorAdapter.toJson(writer, value.author)
        writer.name("isShareable")
        booleanAdapter.toJson(writer, value.isShareable)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("sectors")
        nullableListOfSectorAdapter.toJson(writer, value.sectors)
        writer.name("isEncourageShare")
        booleanAdapter.toJson(writer, value.isEncourageShare)
        writer.name("newsType")
        // The JSON key newsType is filled from the News property type.
        newsTypeAdapter.toJson(writer, value.type)
        writer.name("eventLocation")
        nullableStringAdapter.toJson(writer, value.eventLocation)
        writer.name("eventStartDate")
        nullableStringAdapter.toJson(writer, value.eventStartDate)
        writer.name("eventEndDate")
        nullableStringAdapter.toJson(writer, value.eventEndDate)
        writer.name("eventWebsite")
        nullableStringAdapter.toJson(writer, value.eventWebsite)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("isRecent")
        nullableBooleanAdapter.toJson(writer, value.isRecent)
        writer.name("topicTitle")
        nullableStringAdapter.toJson(writer, value.topicTitle)
        writer.name("folderTitle")
        nullableStringAdapter.toJson(writer, value.folderTitle)
        writer.name("topicId")
        nullableLongAdapter.toJson(writer, value.topicId)
        writer.endObject()
    }
}
