/*
 * Reads and writes HomeNews as a JSON object whose only key, sections, holds a list of NewsSection
 * handled by a list adapter from Moshi. fromJson keeps the last sections value it sees, skips
 * every other key, and calls the constructor directly, so an absent key yields null.
 */
package com.capgemini.oscar.api.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class HomeNewsJsonAdapter(moshi: Moshi) : JsonAdapter<HomeNews>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  private val nullableListOfNewsSectionAdapter: JsonAdapter<List<NewsSection>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewsSection::class.java),
      emptySet(), "newsSections")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("HomeNews").append(')') }

  public override fun fromJson(reader: JsonReader): HomeNews {
    var newsSections: List<NewsSection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          newsSections = nullableListOfNewsSectionAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return HomeNews(
      newsSections = newsSections
    )
  }

  /**
   * A null sections list is still named; whether the null value appears depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: HomeNews?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    nullableListOfNewsSectionAdapter.toJson(writer, value.newsSections)
    writer.endObject()
  }
}
