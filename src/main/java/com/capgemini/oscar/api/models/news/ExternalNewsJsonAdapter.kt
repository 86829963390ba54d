/*
 * Converts ExternalNews to and from a JSON object with Moshi. fromJson reads the keys in any order
 * into locals and records in a bit mask which ones were present. It then builds the object through
 * the Kotlin constructor that fills in defaults, so absent keys take the class's own defaults.
 * That constructor is found by reflection once and kept in constructorRef. toJson writes all nine
 * keys in a fixed order, and the adapters for each type come from the Moshi instance at
 * construction, with the String adapter serving both title and website.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.api.models.DisplayableUrl
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExternalNewsJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalNews>() {

  /**
   * selectName returns a name's position in this list, so the cases 0 to 8 in fromJson must follow
   * this order; any other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "photo", "video",
      "url", "tags", "sectors", "isEncourageShare", "website")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableResourceAdapter: JsonAdapter<Resource?> = moshi.adapter(Resource::class.java,
      emptySet(), "photo")

  private val nullableDisplayableUrlAdapter: JsonAdapter<DisplayableUrl?> =
      moshi.adapter(DisplayableUrl::class.java, emptySet(), "url")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "tags")

  private val nullableListOfSectorAdapter: JsonAdapter<List<Sector>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java), emptySet(),
          "sectors")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEncourageShare")

  @Volatile
  private var constructorRef: Constructor<ExternalNews>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("ExternalNews").append(')')
  }

  override fun fromJson(reader: JsonReader): ExternalNews {
    var id: Long? = null
    var title: String? = null
    var photo: Resource? = null
    var video: Resource? = null
    var url: DisplayableUrl? = null
    var tags: List<String>? = null
    var sectors: List<Sector>? = null
    var isEncourageShare: Boolean? = false
    var website: String? = null
    // A cleared bit marks a parameter that was read; set bits let the constructor use its default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key not in options is skipped along with its value, so extra fields in the payload
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> {
          title = stringAdapter.fromJson(reader)
          // A JSON null for title, isEncourageShare or website throws a JsonDataException naming
          // the field, while a missing key just leaves its bit set so the default applies.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
          // Each case clears the bit at its parameter's position: title is parameter 1, so
          // 0xfffffffd clears bit 1. With only title and website present, the mask ends as
          // 0xfffffefd, with bits 1 and 8 cleared.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          photo = nullableResourceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          video = nullableResourceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          url = nullableDisplayableUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          sectors = nullableListOfSectorAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isEncourageShare = booleanAdapter.fromJson(reader)
          if (isEncourageShare == null) {
            throw Util.unexpectedNull("isEncourageShare", "isEncourageShare", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          website = stringAdapter.fromJson(reader)
          if (website == null) {
            throw Util.unexpectedNull("website", "website", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ExternalNews>? = this.constructorRef
    val result: ExternalNews = if (localConstructor == null) {
      // The parameter types are the nine properties followed by the Int mask and the
      // DefaultConstructorMarker that Kotlin adds to its defaults constructor; they must line up
      // with the newInstance arguments.
      val constructor: Constructor<ExternalNews> = ExternalNews::class.java.getDeclaredConstructor(
          Long::class.javaObjectType, String::class.java, Resource::class.java,
          Resource::class.java, DisplayableUrl::class.java, List::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The marker is passed as null, and the constructor takes the given value for each cleared
      // bit and its default for each set one.
      constructor.newInstance(id, title, photo, video, url, tags, sectors, isEncourageShare,
          website, mask0, null)
    } else {
      localConstructor.newInstance(id, title, photo, video, url, tags, sectors, isEncourageShare,
          website, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ExternalNews?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options; whether a key with a null value shows up in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("photo")
    nullableResourceAdapter.toJson(writer, value.photo)
    writer.name("video")
    nullableResourceAdapter.toJson(writer, value.video)
    writer.name("url")
    nullableDisplayableUrlAdapter.toJson(writer, value.url)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.name("sectors")
    nullableListOfSectorAdapter.toJson(writer, value.sectors)
    writer.name("isEncourageShare")
    booleanAdapter.toJson(writer, value.isEncourageShare)
    writer.name("website")
    stringAdapter.toJson(writer, value.website)
    writer.endObject()
  }
}
