/*
 * Converts LandeVio to and from JSON through Moshi, which finds this class by name for types
 * marked @JsonClass(generateAdapter = true) and builds it with a Moshi. fromJson reads the object
 * once, keeping each value in a local and clearing one mask bit for every optional parameter it
 * saw. It then calls Kotlin's synthetic default-argument constructor, so absent keys take the
 * class defaults; that constructor is found by reflection on first use and cached in
 * constructorRef. toJson writes all eleven keys in a fixed order through the same delegate
 * adapters.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.news.News
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes LandeVio by its JSON names. Unknown keys are skipped, and when a key
 * repeats, the last value wins.
 */
@Suppress("unused")
class LandeVioJsonAdapter (
    moshi: Moshi
) : JsonAdapter<LandeVio>() {
    /**
     * The index of each name here is the value selectName returns, so this list must stay in step
     * with the when branches in fromJson; it holds the JSON keys, not the Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "image", "summary", "description", "relatedPotentialRoutes", "relatedExperts",
        "relatedArticles", "isFavorite", "industry", "nbRoutes")
    /**
     * The third argument is the Kotlin property name, which Moshi uses only in lookup error
     * messages. Long::class.java is the primitive long, matching the non-null id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")
    private val nullableResourceAdapter: JsonAdapter<Resource?> =
        moshi.adapter(Resource::class.java, emptySet(), "image")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "summary")
    private val nullableListOfPotentialRouteAdapter: JsonAdapter<List<PotentialRoute>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PotentialRoute::class.java),
            emptySet(), "potentialRoutes")
    private val nullableListOfExpertAdapter: JsonAdapter<List<Expert>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Expert::class.java),
            emptySet(), "experts")
    private val nullableListOfNewsAdapter: JsonAdapter<List<News>?> = moshi
        .adapter(
            Types.newParameterizedType(List::class.java, News::class.java),
            emptySet(), "articles")
    /**
     * javaObjectType gives java.lang.Boolean, so a JSON null can be held; the constructor lookup
     * uses the same class for this parameter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFavorite")
    private val nullableIndustryAdapter: JsonAdapter<Industry?> =
        moshi.adapter(Industry::class.java, emptySet(), "industry")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "totalRoute")

    /**
     * Concurrent first calls may each look the constructor up and store it; any of those stored
     * values works.
     */
    @Volatile
    private var constructorRef: Constructor<LandeVio>? = null

    /**
     * The capacity of 33 is exactly the length of "GeneratedJsonAdapter(LandeVio)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LandeVio").append(')')
    }

    override fun fromJson(reader: JsonReader): LandeVio {
        var _reader = reader
        _reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var image: Resource? = null
        var summary: String? = null
        var description: String? = null
        var potentialRoutes: List<PotentialRoute>? = null
        var experts: List<Expert>? = null
        var articles: List<News>? = null
        var isFavorite: Boolean? = null
        var industry: Industry? = null
        // Placeholder only: if nbRoutes is absent, bit 10 of the mask stays set and the
        // constructor uses the class default instead.
        var totalRoute = 0
        // A cleared bit marks a parameter read from JSON; set bits make the synthetic constructor use the default
        var mask1 = 0.inv()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1; the name and its whole value, nested or not, are
                    // consumed so the reader stays on the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // id has no default and no mask bit: a JSON null fails here with
                    // unexpectedNull, while an absent key fails with missingProperty when the
                    // object is built.
                    val ifNonNull = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id",
                        "id", _reader)
                    id = ifNonNull
                }
                1 -> {
                    val ifNonNull = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("title",
                        "title", _reader)
                    title = ifNonNull
                }
                2 -> {
                    image = nullableResourceAdapter.fromJson(_reader)
                    // Bit n stands for constructor parameter n, so image, parameter 2, clears bit
                    // 2. Example: a body with only id, title, image and nbRoutes ends with mask1 =
                    // 0xfffffbfb, so every other optional parameter takes its default.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    summary = nullableStringAdapter.fromJson(_reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(_reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    potentialRoutes = nullableListOfPotentialRouteAdapter.fromJson(_reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    experts = nullableListOfExpertAdapter.fromJson(_reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    articles = nullableListOfNewsAdapter.fromJson(_reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    // An explicit null still clears bit 8, so null reaches the object; only an
                    // absent key yields the default false.
                    isFavorite = nullableBooleanAdapter.fromJson(_reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                9 -> {
                    industry = nullableIndustryAdapter.fromJson(_reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    // totalRoute is a non-null Int, so a JSON null throws instead of falling back
                    // to the default 0.
                    val ifNonNull = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalRoute",
                        "nbRoutes", _reader)
                    totalRoute = ifNonNull
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
            }
        }
        _reader.endObject()
        // The volatile field is read once, so the null check and the call use the same reference.
        val localConstructor: Constructor<LandeVio>? = constructorRef
        if (localConstructor == null) {
            // The synthetic constructor takes the eleven declared parameters, then the int mask,
            // then a DefaultConstructorMarker passed as null; the classes must match the compiled
            // parameter types exactly, which is why Int appears twice.
            val localConstructor1: Constructor<LandeVio> = LandeVio::class.java.getDeclaredConstructor(Long::class.java,
                String::class.java, Resource::class.java, String::class.java,
                String::class.java, List::class.java, List::class.java,
                List::class.java, Boolean::class.javaObjectType, Industry::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

            constructorRef = localConstructor1

            return localConstructor1.newInstance(
                id ?: throw Util.missingProperty("id", "id", _reader),
                title ?: throw Util.missingProperty("title", "title", _reader),
                image,
                summary,
                description,
                potentialRoutes,
                experts,
                articles,
                isFavorite,
                industry,
                totalRoute,
                mask1,
                null
            )
        } else {
            // Same arguments as the first-use branch; a change to the parameter list must be made
            // in both calls and in the lookup above.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", _reader),
                title ?: throw Util.missingProperty("title", "title", _reader),
                image,
                summary,
                description,
                potentialRoutes,
                experts,
                articles,
                isFavorite,
                industry,
                totalRoute,
                mask1,
                null
            )
        }
    }

    /**
     * Every property is written under its JSON key, whether or not it was present when read;
     * whether null fields appear as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: LandeVio?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        nullableResourceAdapter.toJson(writer, value.image)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value.summary)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("relatedPotentialRoutes")
        nullableListOfPotentialRouteAdapter.toJson(writer, value.potentialRoutes)
        writer.name("relatedExperts")
        nullableListOfExpertAdapter.toJson(writer, value.experts)
        writer.name("relatedArticles")
        nullableListOfNewsAdapter.toJson(writer, value.articles)
        writer.name("isFavorite")
        nullableBooleanAdapter.toJson(writer, value.isFavorite)
        writer.name("industry")
        nullableIndustryAdapter.toJson(writer, value.industry)
        writer.name("nbRoutes")
        intAdapter.toJson(writer, value.totalRoute)
        writer.endObject()
    }
}
