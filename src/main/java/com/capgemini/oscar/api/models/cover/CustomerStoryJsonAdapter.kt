/*
 * Reads and writes CustomerStory as a JSON object with four required keys, passing values to
 * nested adapters fetched from Moshi once at construction. fromJson gathers each value into a
 * nullable local and fails on any explicit null as soon as it is read. After the object closes, it
 * fails on any key that never appeared. toJson writes all four keys in declaration order.
 */
package com.capgemini.oscar.api.models.cover

import com.capgemini.oscar.api.models.Client
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerStoryJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerStory>() {
    public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("CustomerStory").append(')') }

    /**
     * Positions here are the branch numbers in fromJson, so reordering this list requires
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "client", "index")

    /**
     * One String adapter serves both title and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val clientAdapter: JsonAdapter<Client> = moshi.adapter(Client::class.java, emptySet(), "client")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    public override fun fromJson(reader: JsonReader): CustomerStory {
        var title: String? = null
        var description: String? = null
        var client: Client? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                2 -> client = clientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                3 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their whole value, nested objects
                    // included, so extra fields in the input do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in parameter order, so when several are absent the error names
        // the first of title, description, client and index.
        return CustomerStory(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                client = client ?: throw Util.missingProperty("client", "client", reader),
                index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CustomerStory?) {
        // Null input is refused rather than written as JSON null; callers that need null support
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("client")
        clientAdapter.toJson(writer, value_.client)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }
}
