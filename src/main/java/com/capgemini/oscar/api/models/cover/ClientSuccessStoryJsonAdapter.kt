/*
 * Converts ClientSuccessStory to and from JSON. fromJson matches each key to an index in options
 * and parses the value with the adapter for its type into a nullable local. Once the object ends,
 * it checks every required local before calling the constructor directly, since the class declares
 * no defaults. toJson writes all nine keys in a fixed order, using JSON names rather than Kotlin
 * property names.
 */
package com.capgemini.oscar.api.models.cover

import com.capgemini.oscar.api.models.Client
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientSuccessStoryJsonAdapter(moshi: Moshi) : JsonAdapter<ClientSuccessStory>() {
  /**
   * Order defines the indices handled in fromJson, so it must stay in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "industry", "year", "geographicalArea", "client", "amount", "sector")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "cardGroupId")

  /**
   * Shared by title, description and year; null checks are done by the callers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableIndustryAdapter: JsonAdapter<Industry?> = moshi.adapter(Industry::class.java,
      emptySet(), "industry")

  /**
   * Shared by geographicalArea and amount.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "continent")

  private val clientAdapter: JsonAdapter<Client> = moshi.adapter(Client::class.java, emptySet(),
      "client")

  private val nullableSectorAdapter: JsonAdapter<Sector?> = moshi.adapter(Sector::class.java,
      emptySet(), "sector")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ClientSuccessStory").append(')') }

  override fun fromJson(reader: JsonReader): ClientSuccessStory {
    // Every local starts null so that a key never seen can be told apart after the loop; a
    // repeated key simply overwrites the earlier value.
    var cardGroupId: Long? = null
    var title: String? = null
    var description: String? = null
    var industry: Industry? = null
    var year: String? = null
    var continent: String? = null
    var client: Client? = null
    var amount: String? = null
    var sector: Sector? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together drop an unrecognised key and its whole value, so extra
          // fields are ignored.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails at once with the Kotlin name and JSON key, here
          // cardGroupId and id.
          cardGroupId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardGroupId", "id",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        3 -> {
          // Nullable fields take null both when the key holds null and when it is absent.
          industry = nullableIndustryAdapter.fromJson(reader)
        }
        4 -> {
          year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        }
        5 -> {
          continent = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          client = clientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client",
              reader)
        }
        7 -> {
          amount = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          sector = nullableSectorAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so if both title and year are missing the
    // error names title.
    return ClientSuccessStory(
        cardGroupId = cardGroupId ?: throw Util.missingProperty("cardGroupId", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        industry = industry,
        year = year ?: throw Util.missingProperty("year", "year", reader),
        continent = continent,
        client = client ?: throw Util.missingProperty("client", "client", reader),
        amount = amount,
        sector = sector
    )
  }

  override fun toJson(writer: JsonWriter, value: ClientSuccessStory?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are handed to the writer as null; whether the key then appears follows the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.cardGroupId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("industry")
    nullableIndustryAdapter.toJson(writer, value.industry)
    writer.name("year")
    stringAdapter.toJson(writer, value.year)
    writer.name("geographicalArea")
    nullableStringAdapter.toJson(writer, value.continent)
    writer.name("client")
    clientAdapter.toJson(writer, value.client)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("sector")
    nullableSectorAdapter.toJson(writer, value.sector)
    writer.endObject()
  }
}
