/*
 * Reads and writes OffersWithCollateralsResponse under the JSON key GtmToolsTaxonomies. Because
 * the property has a default, reading records in a bit mask whether the key was seen. It then
 * builds the object through the Kotlin defaults constructor, passing the value, the mask and a
 * marker. That constructor is found by reflection once and cached for later calls. Writing always
 * emits the key through the list adapter.
 */
package com.capgemini.oscar.api.models.gport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER",
    "CanBeVal", "LocalVariableName", "PropertyName", "EqualsOrHashCode", "BooleanLiteralArgument", "SENSELESS_COMPARISON",
    "CAST_NEVER_SUCCEEDS"
)
public class OffersWithCollateralsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OffersWithCollateralsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GtmToolsTaxonomies")

  /**
   * Nullable, so an explicit JSON null is accepted rather than rejected.
   */
  private val nullableListOfTaxonomyAdapter: JsonAdapter<List<Taxonomy>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Taxonomy::class.java), kotlin.collections.emptySet(),
      "taxonomies")

  // Synthetic defaults constructor, looked up once and cached.
  @Volatile
  private var constructorRef: Constructor<OffersWithCollateralsResponse>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OffersWithCollateralsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): OffersWithCollateralsResponse {
    // Bit 0 set means the constructor should use the default for taxonomies; -1 starts with every
    // bit set.
    var mask0 = -1
    var taxonomies: List<Taxonomy>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          taxonomies = nullableListOfTaxonomyAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2, which tells the constructor the key was present. Even
          // an explicit JSON null is then kept instead of being replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Concurrent first calls may each perform the lookup, which only repeats the same reflective
    // search before one result is stored.
    val localConstructor: Constructor<OffersWithCollateralsResponse> = this.constructorRef
        ?: OffersWithCollateralsResponse::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        taxonomies,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: OffersWithCollateralsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GtmToolsTaxonomies")
    nullableListOfTaxonomyAdapter.toJson(writer, value.taxonomies)
    writer.endObject()
  }
}
