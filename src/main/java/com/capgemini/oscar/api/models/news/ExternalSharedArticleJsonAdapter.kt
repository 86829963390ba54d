/*
 * Maps ExternalSharedArticle to and from a sixteen-key JSON object, delegating nested values such
 * as Resource, DisplayableUrl, Offer and Sector lists to adapters obtained from the Moshi
 * instance. fromJson reads keys in any order into local variables and clears one mask bit per
 * optional field it sees. It then builds the article through a defaults constructor that is looked
 * up once and cached in constructorRef, so absent optional keys take the class's own defaults
 * while id and isEncourageShare must be present. toJson writes every field back under the same
 * JSON names.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.api.models.DisplayableUrl
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.sector.Sector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ExternalSharedArticleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExternalSharedArticle>() {
  /**
   * The position of each name is the index that selectName returns and that the branches in
   * fromJson match, so reordering names shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "photo", "url",
      "tags", "offersGroups", "offers", "sectors", "isShareable", "slug", "likesNumber",
      "likedByMe", "senderDisplayFullName", "website", "description", "isEncourageShare")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableResourceAdapter: JsonAdapter<Resource?> =
      moshi.adapter(Resource::class.java, emptySet(), "photo")

  private val nullableDisplayableUrlAdapter: JsonAdapter<DisplayableUrl?> =
      moshi.adapter(DisplayableUrl::class.java, emptySet(), "url")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(),
      "offersGroups")

  private val nullableListOfSectorAdapter: JsonAdapter<List<Sector>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(),
      "sectors")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isShareable")

  /**
   * Shared by slug, senderDisplayFullName, website and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "likesNumber")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "likedByMe")

  @Volatile
  private var constructorRef: Constructor<ExternalSharedArticle>? = null

  /**
   * Capacity 43 equals the length of the text built.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ExternalSharedArticle").append(')') }

  public override fun fromJson(reader: JsonReader): ExternalSharedArticle {
    var id: Long? = null
    var title: String? = null
    var photo: Resource? = null
    var url: DisplayableUrl? = null
    var tags: List<String>? = null
    var offersGroups: List<Offer>? = null
    var offers: List<Offer>? = null
    var sectors: List<Sector>? = null
    // Starts as false rather than null; when the key is absent this false is passed, but bit 8
    // stays set, so the class's own default is used.
    var isShareable: Boolean? = false
    var slug: String? = null
    var likesNumber: Int? = null
    var likedByMe: Boolean? = null
    var authorFullName: String? = null
    var website: String? = null
    var description: String? = null
    var isEncourageShare: Boolean? = null
    // Bit i set tells the defaults constructor to use parameter i's default, and -1 sets all bits.
    // Bits 1 to 14 are cleared as their keys appear, while the branches for id and
    // isEncourageShare never touch the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the payload do
          // not cause an error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id fails here; a missing id fails only after the whole object has been
          // read.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          // Clears bit 1: -1 and 0xFFFFFFFD gives 0xFFFFFFFD, so the read title replaces the
          // default; each later branch clears the next bit, up to 0xFFFFBFFF for bit 14.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          photo = nullableResourceAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          url = nullableDisplayableUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          offersGroups = nullableListOfOfferAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          offers = nullableListOfOfferAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          sectors = nullableListOfSectorAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          // isShareable and isEncourageShare use the non-null adapter, so a JSON null throws
          // instead of falling back to a default.
          isShareable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShareable",
              "isShareable", reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          likesNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          likedByMe = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          // The JSON key senderDisplayFullName fills authorFullName.
          authorFullName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> {
          website = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }
        14 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }
        15 -> {
          // Unlike the other optional branches, this one leaves the mask unchanged; the value is
          // required and is checked when the constructor is called.
          isEncourageShare = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isEncourageShare", "isEncourageShare", reader)
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: ExternalSharedArticle::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Resource::class.java, DisplayableUrl::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the constructor's parameter order, then the mask and a null marker; a body
    // with only id 5 and isEncourageShare true leaves the mask at -1, so every other field takes
    // its class default.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      title,
      photo,
      url,
      tags,
      offersGroups,
      offers,
      sectors,
      isShareable,
      slug,
      likesNumber,
      likedByMe,
      authorFullName,
      website,
      description,
      isEncourageShare ?: throw Util.missingProperty("isEncourageShare", "isEncourageShare", reader),
      mask0,
      null
      )
  }

  /**
   * Writes all sixteen keys in a fixed order under the same JSON names that fromJson reads,
   * including senderDisplayFullName for authorFullName.
   */
  public override fun toJson(writer: JsonWriter, value: ExternalSharedArticle?) {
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
    writer.name("url")
    nullableDisplayableUrlAdapter.toJson(writer, value.url)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.name("offersGroups")
    nullableListOfOfferAdapter.toJson(writer, value.offersGroups)
    writer.name("offers")
    nullableListOfOfferAdapter.toJson(writer, value.offers)
    writer.name("sectors")
    nullableListOfSectorAdapter.toJson(writer, value.sectors)
    writer.name("isShareable")
    booleanAdapter.toJson(writer, value.isShareable)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("likesNumber")
    nullableIntAdapter.toJson(writer, value.likesNumber)
    writer.name("likedByMe")
    nullableBooleanAdapter.toJson(writer, value.likedByMe)
    writer.name("senderDisplayFullName")
    nullableStringAdapter.toJson(writer, value.authorFullName)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value.website)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("isEncourageShare")
    booleanAdapter.toJson(writer, value.isEncourageShare)
    writer.endObject()
  }
}
