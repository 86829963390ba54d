/*
 * Converts Win values to and from JSON objects. Each value is passed to a Moshi adapter for its
 * type, and these adapters are fetched once, when the adapter is built. fromJson reads the object
 * into nullable locals, so keys may arrive in any order, and it builds Win only after the object
 * is closed. A required key holding null fails with an unexpected-null error, a required key that
 * is absent fails with a missing-property error, and unknown keys are skipped. toJson writes the
 * seven keys in one fixed order.
 */
package com.capgemini.oscar.api.models.win

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WinJsonAdapter (moshi: Moshi) : JsonAdapter<Win>() {
    /**
     * The index of each name here must match its branch in fromJson, since selectName returns that
     * index, or -1 for a name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "uuid",
            "name",
            "description",
            "isMine",
            "customer",
            "opportunity")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "uuId")
    /**
     * Both name and description use this adapter, which is the only one whose type parameter
     * allows null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isMine")
    private val thorCustomerAdapter: JsonAdapter<ThorCustomer> =
            moshi.adapter<ThorCustomer>(ThorCustomer::class.java, emptySet(), "customer")
    private val opportunityAdapter: JsonAdapter<Opportunity> =
            moshi.adapter<Opportunity>(Opportunity::class.java, emptySet(), "opportunity")

    /**
     * The capacity of 25 is exactly the length of the result: 21 characters for the prefix, 3 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Win").append(')')
    }

    override fun fromJson(reader: JsonReader): Win {
        // A null local means that key has not been seen yet. If a key appears twice, the later
        // value overwrites the earlier one.
        var id: Long? = null
        var uuId: String? = null
        var name: String? = null
        var description: String? = null
        var isMine: Boolean? = null
        var customer: ThorCustomer? = null
        var opportunity: Opportunity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The property name and the JSON name are passed separately because they can
                // differ, as with uuId and uuid.
                0 -> id  = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> uuId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuId",
                        "uuid", reader)
                // A null or absent name is kept as null, not rejected.
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMine",
                        "isMine", reader)
                5 -> customer = thorCustomerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customer", "customer", reader)
                6 -> opportunity = opportunityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("opportunity", "opportunity", reader)
                -1 -> {
                    // Both the unmatched name and its whole value must be consumed, so that the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":1,"uuid":"a","isMine":true,"customer":{},"opportunity":{}} gives name and
        // description as null. Leaving out isMine would instead throw a missing-property error.
        return Win(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uuId = uuId ?: throw Util.missingProperty("uuId", "uuid", reader),
                name = name,
                description = description,
                isMine = isMine ?: throw Util.missingProperty("isMine", "isMine", reader),
                customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
                opportunity = opportunity ?: throw Util.missingProperty("opportunity", "opportunity",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Win?) {
        // The non-null adapter refuses a null Win, and the message points callers to the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the order of the constructor, whatever order they had in any
        // input that was read.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("isMine")
        booleanAdapter.toJson(writer, value.isMine)
        writer.name("customer")
        thorCustomerAdapter.toJson(writer, value.customer)
        writer.name("opportunity")
        opportunityAdapter.toJson(writer, value.opportunity)
        writer.endObject()
    }
}
