/*
 * Reads and writes SearchResult as a JSON object with Moshi, using one adapter per value type
 * fetched from the supplied Moshi instance. fromJson collects each known key into a nullable local
 * and skips unknown keys. Only after the closing brace does it check that results and queryTerms
 * were present, and then it calls the constructor. toJson writes all nine keys in a fixed order,
 * with the results key holding the items property.
 */
package com.capgemini.oscar.api.models.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResult>() {
  /**
   * Each name's position here is the index matched by fromJson's when branches, so reordering or
   * inserting names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "expertsCount",
      "offersCount", "interviewsCount", "useCasesCount", "newsCount", "externalNewsCount",
      "queryTerms", "contentType")

  private val listOfItemResultAdapter: JsonAdapter<List<ItemResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemResult::class.java),
      emptySet(), "items")

  /**
   * One nullable Int adapter serves all six count fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expertsCount")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "queryTerms")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchResult").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchResult {
    var items: List<ItemResult>? = null
    var expertsCount: Int? = null
    var offersCount: Int? = null
    var interviewsCount: Int? = null
    var useCasesCount: Int? = null
    var newsCount: Int? = null
    var externalNewsCount: Int? = null
    var queryTerms: List<String>? = null
    var contentType: String? = null
    reader.beginObject()
    // A key seen twice overwrites its earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 for a name outside the options table; the name and its whole
          // value are skipped so parsing continues with the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for results fails here at once, with a message naming both the
          // property and the JSON key, rather than waiting for the missing-property check.
          items = listOfItemResultAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("items", "results", reader)
        }
        1 -> expertsCount = nullableIntAdapter.fromJson(reader)
        2 -> offersCount = nullableIntAdapter.fromJson(reader)
        3 -> interviewsCount = nullableIntAdapter.fromJson(reader)
        4 -> useCasesCount = nullableIntAdapter.fromJson(reader)
        5 -> newsCount = nullableIntAdapter.fromJson(reader)
        6 -> externalNewsCount = nullableIntAdapter.fromJson(reader)
        7 -> {
          queryTerms = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("queryTerms", "queryTerms", reader)
        }
        8 -> contentType = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null; for the two required lists that raises
    // missingProperty, while absent counts and contentType stay null.
    return SearchResult(
        items = items ?: throw Util.missingProperty("items", "results", reader),
        expertsCount = expertsCount,
        offersCount = offersCount,
        interviewsCount = interviewsCount,
        useCasesCount = useCasesCount,
        newsCount = newsCount,
        externalNewsCount = externalNewsCount,
        queryTerms = queryTerms ?: throw Util.missingProperty("queryTerms", "queryTerms", reader),
        contentType = contentType
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchResult?) {
    // Only non-null values are written here; a null SearchResult throws instead of producing JSON
    // null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfItemResultAdapter.toJson(writer, value.items)
    writer.name("expertsCount")
    nullableIntAdapter.toJson(writer, value.expertsCount)
    writer.name("offersCount")
    nullableIntAdapter.toJson(writer, value.offersCount)
    writer.name("interviewsCount")
    nullableIntAdapter.toJson(writer, value.interviewsCount)
    writer.name("useCasesCount")
    nullableIntAdapter.toJson(writer, value.useCasesCount)
    writer.name("newsCount")
    nullableIntAdapter.toJson(writer, value.newsCount)
    writer.name("externalNewsCount")
    nullableIntAdapter.toJson(writer, value.externalNewsCount)
    writer.name("queryTerms")
    listOfStringAdapter.toJson(writer, value.queryTerms)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }
}
