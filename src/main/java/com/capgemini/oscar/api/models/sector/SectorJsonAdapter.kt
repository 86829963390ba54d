/*
 * Converts Sector to and from a JSON object by reading tokens directly, with one cached
 * sub-adapter per field type. fromJson matches each name against a fixed options table and records
 * in a bit mask which defaulted fields appeared. It then builds the object through Kotlin's
 * defaults constructor, which it looks up once and caches. toJson always writes all five names in
 * declaration order.
 */
package com.capgemini.oscar.api.models.sector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused_parameter", "unsafe_call", "ObjectLiteralToLambda", "RedundantSuppression", "NAME_SHADOWING", "LocalVariableName", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "CanBeVal", "LiftReturnOrAssignment", "MemberVisibilityCanBePrivate", "RemoveRedundantQualifierName", "PropertyName")
internal class SectorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sector>() {
  /**
   * Name order matters here, because selectName returns the index in this list and the when
   * branches in fromJson rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "acronym", "isMain",
      "isSelected")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "acronym")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMain")

  /**
   * This is filled lazily on the first fromJson call, and two threads racing only repeat the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Sector>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Sector").append(')')
  }

  override fun fromJson(reader: JsonReader): Sector {
    reader.beginObject()
    var id: kotlin.Long? = null
    var name: kotlin.String? = null
    var acronym: kotlin.String? = null
    var isMain: kotlin.Boolean? = false
    var isSelected: kotlin.Boolean? = false
    // The mask starts with every bit set, meaning every parameter takes its default, and a field's
    // bit is cleared once that field is read.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while a missing id fails later at construction.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          // Null is allowed here, so an explicit null leaves acronym null.
          acronym = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          isMain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMain", "isMain",
              reader)
          // This clears bit 3 (value 8), which is isMain's position among the constructor
          // parameters. With both booleans present the mask ends as -1 with 8 and 16 cleared,
          // which is 0xffffffe7.
          mask = mask and 0xfffffff7L.toInt()
        }
        4 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask = mask and 0xffffffefL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor fills in the fields whose mask bit is still set.
    val localConstructor: Constructor<Sector> = this.constructorRef
        ?: Sector::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passes null for the marker parameter, and because id and name have no defaults, their
    // absence throws.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        acronym,
        isMain,
        isSelected,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sector?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("acronym")
    nullableStringAdapter.toJson(writer, value_.acronym)
    writer.name("isMain")
    booleanAdapter.toJson(writer, value_.isMain)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
