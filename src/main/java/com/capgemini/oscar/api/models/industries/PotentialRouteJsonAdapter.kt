/*
 * Converts PotentialRoute objects to and from JSON with Moshi. fromJson matches each field name by
 * its position in a fixed name table and hands the value to a per-type adapter. It records which
 * optional booleans appeared in a bitmask, then builds the object through a reflective constructor
 * that takes that mask, so Kotlin defaults apply to booleans the JSON left out. toJson writes all
 * eleven fields in the same order under the same JSON names. The constructor lookup is cached in a
 * volatile field shared by all calls.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.offers.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PotentialRouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PotentialRoute>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson (0 is id, 10 is hasMoreItems). The five related* and landeVio names are the JSON
   * keys, not the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "landeVio", "industry", "relatedUseCases", "relatedCxoProfiles", "relatedOffers",
      "relatedArticles", "isFavorite", "hasMoreItems")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableLandeVioAdapter: JsonAdapter<LandeVio?> =
      moshi.adapter(LandeVio::class.java, emptySet(), "landeVio")

  private val nullableIndustryAdapter: JsonAdapter<Industry?> = moshi.adapter(Industry::class.java,
      emptySet(), "industry")

  private val nullableListOfIndustryUseCaseAdapter: JsonAdapter<List<IndustryUseCase>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IndustryUseCase::class.java),
      emptySet(), "useCases")

  private val nullableListOfCxOProfileAdapter: JsonAdapter<List<CxOProfile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CxOProfile::class.java),
      emptySet(), "cxoProfiles")

  private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(),
      "offers")

  private val nullableListOfNewsAdapter: JsonAdapter<List<News>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java), emptySet(),
      "articles")

  /**
   * One adapter serves both isFavorite and hasMoreItems. javaObjectType gives the boxed Boolean so
   * JSON null can be read.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFavorite")

  /**
   * Volatile makes a constructor found by one thread visible to others. A race between threads at
   * worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PotentialRoute>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PotentialRoute").append(')') }

  override fun fromJson(reader: JsonReader): PotentialRoute {
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var landeVio: LandeVio? = null
    var industry: Industry? = null
    var useCases: List<IndustryUseCase>? = null
    var cxoProfiles: List<CxOProfile>? = null
    var offers: List<Offer>? = null
    var articles: List<News>? = null
    var isFavorite: Boolean? = null
    var hasMoreItems: Boolean? = null
    // All 32 bits start set, meaning "use the default". Each optional boolean read from the JSON
    // clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          // An explicit JSON null for id fails here. An absent id fails later, in the constructor
          // call, as a missing property.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }

        2 -> description = nullableStringAdapter.fromJson(reader)

        3 -> landeVio = nullableLandeVioAdapter.fromJson(reader)

        4 -> industry = nullableIndustryAdapter.fromJson(reader)

        5 -> useCases = nullableListOfIndustryUseCaseAdapter.fromJson(reader)

        6 -> cxoProfiles = nullableListOfCxOProfileAdapter.fromJson(reader)

        7 -> offers = nullableListOfOfferAdapter.fromJson(reader)

        8 -> articles = nullableListOfNewsAdapter.fromJson(reader)

        9 -> {
          isFavorite = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 9 marks parameter 9, isFavorite, as supplied. A present but null value is
          // then passed as null instead of being replaced by the default.
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          hasMoreItems = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 10 does the same for parameter 10, hasMoreItems. Example: if only
          // hasMoreItems appears, mask0 becomes 0xfffffbff.
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values, so the reader stays in step for
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types are the eleven properties, then the Int mask, then the
    // default-constructor marker. They must match PotentialRoute's declared order, or the lookup
    // throws.
    val localConstructor: Constructor<PotentialRoute> = this.constructorRef
        ?: PotentialRoute::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        LandeVio::class.java,
        Industry::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        Boolean::class.javaObjectType,
        Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter. The id and title checks here run only after
    // the whole object has been read.
    val instance = localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        description,
        landeVio,
        industry,
        useCases,
        cxoProfiles,
        offers,
        articles,
        isFavorite,
        hasMoreItems,
        mask0,
        null
    )
    return instance
  }

  /**
   * Null is rejected rather than written. Callers wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: PotentialRoute?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("landeVio")
    nullableLandeVioAdapter.toJson(writer, value.landeVio)
    writer.name("industry")
    nullableIndustryAdapter.toJson(writer, value.industry)
    // The related* keys mirror the option names, so written output reads back through fromJson.
    writer.name("relatedUseCases")
    nullableListOfIndustryUseCaseAdapter.toJson(writer, value.useCases)
    writer.name("relatedCxoProfiles")
    nullableListOfCxOProfileAdapter.toJson(writer, value.cxoProfiles)
    writer.name("relatedOffers")
    nullableListOfOfferAdapter.toJson(writer, value.offers)
    writer.name("relatedArticles")
    nullableListOfNewsAdapter.toJson(writer, value.articles)
    writer.name("isFavorite")
    nullableBooleanAdapter.toJson(writer, value.isFavorite)
    writer.name("hasMoreItems")
    nullableBooleanAdapter.toJson(writer, value.hasMoreItems)
    writer.endObject()
  }
}
