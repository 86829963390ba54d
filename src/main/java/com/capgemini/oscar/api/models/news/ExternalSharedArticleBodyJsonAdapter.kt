/*
 * Converts ExternalSharedArticleBody to and from a JSON object with the keys url, offersGroupsIds,
 * offersIds and sectorsId. fromJson matches each key through options, records in a bit mask which
 * optional lists were present, and builds the object through a cached reflective constructor that
 * applies class defaults for absent keys. toJson writes all four keys back in a fixed order.
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ExternalSharedArticleBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExternalSharedArticleBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "offersGroupsIds",
      "offersIds", "sectorsId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * One adapter serves all three integer lists; a JSON null yields a null list rather than an
   * error.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "offerGroupIds")

  @Volatile
  private var constructorRef: Constructor<ExternalSharedArticleBody>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ExternalSharedArticleBody").append(')') }

  public override fun fromJson(reader: JsonReader): ExternalSharedArticleBody {
    var url: String? = null
    var offerGroupIds: List<Int>? = null
    var offerIds: List<Int>? = null
    var sectorIds: List<Int>? = null
    // Bit i set tells the defaults constructor to use parameter i's default; -1 sets every bit,
    // and url's bit 0 is never cleared because url is required.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A url that is present but JSON null fails here; a url that is absent fails only at
          // construction.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          offerGroupIds = nullableListOfIntAdapter.fromJson(reader)
          // Clears bit 1 only: -1 and 0xFFFFFFFD gives 0xFFFFFFFD, so a present key, even with a
          // null value, overrides the default for offerGroupIds.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          offerIds = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          sectorIds = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: ExternalSharedArticleBody::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      url ?: throw Util.missingProperty("url", "url", reader),
      offerGroupIds,
      offerIds,
      sectorIds,
      mask0,
      null
      )
  }

  /**
   * Every key is named even when its list is null; whether the null value appears depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: ExternalSharedArticleBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("offersGroupsIds")
    nullableListOfIntAdapter.toJson(writer, value.offerGroupIds)
    writer.name("offersIds")
    nullableListOfIntAdapter.toJson(writer, value.offerIds)
    writer.name("sectorsId")
    nullableListOfIntAdapter.toJson(writer, value.sectorIds)
    writer.endObject()
  }
}
