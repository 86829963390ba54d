/*
 * Reads and writes CardsGroup JSON by matching each key to a position. fromJson collects each
 * field into a local and records in a bit mask which optional fields were present. It then builds
 * the object through the data class's default-argument constructor, so absent fields get their
 * declared defaults. toJson writes all five keys in a fixed order.
 */
package com.capgemini.oscar.api.models.cover

import com.capgemini.oscar.api.models.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardsGroupJsonAdapter(moshi: Moshi) : JsonAdapter<CardsGroup>() {
  /**
   * Positions in this list are the indices selectName returns below, so reordering it would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "universe", "cards",
      "parentOfferTitle", "parentOfferGroupTitle")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "universe")

  private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
      "cards")

  /**
   * Looked up on the first fromJson call and reused afterwards; volatile so other threads see the
   * stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<CardsGroup>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CardsGroup").append(')') }

  override fun fromJson(reader: JsonReader): CardsGroup {
    var id: Long? = null
    var universe: String? = null
    var cards: List<Card>? = null
    var offerTitle: String? = null
    var offerGroupTitle: String? = null
    // Starts with every bit set, meaning every parameter is absent; bits 1 to 4 are cleared when
    // universe, cards, offerTitle or offerGroupTitle is read. Example: JSON holding only id and
    // cards leaves 0xFFFFFFFB, so the constructor fills universe and both titles with their
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for id is rejected here, while a missing id is caught when the object
          // is built; a repeated key overwrites the earlier value.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          universe = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          cards = nullableListOfCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          offerTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          offerGroupTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef
    if (localConstructor == null) {
      // Selects the constructor taking the five fields plus the Int mask and a marker parameter,
      // which applies defaults for the set bits.
      constructorRef = CardsGroup::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    }
    return constructorRef!!.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
        universe, cards, offerTitle, offerGroupTitle, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CardsGroup?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("universe")
    nullableStringAdapter.toJson(writer, value.universe)
    writer.name("cards")
    nullableListOfCardAdapter.toJson(writer, value.cards)
    writer.name("parentOfferTitle")
    nullableStringAdapter.toJson(writer, value.offerTitle)
    writer.name("parentOfferGroupTitle")
    nullableStringAdapter.toJson(writer, value.offerGroupTitle)
    writer.endObject()
  }
}
