/*
 * Streams Opportunity to and from JSON. fromJson walks the object once, matches each key against
 * options by index and hands its value to a per-type delegate adapter. It then builds the instance
 * through Kotlin's synthetic default-argument constructor, found by reflection and cached in
 * constructorRef, so an absent totalBookingsInEuros falls back to its declared default. toJson
 * writes all twelve keys in a fixed order through the same delegates.
 */
package com.capgemini.oscar.api.models.win

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OpportunityJsonAdapter(moshi: Moshi) : JsonAdapter<Opportunity>() {
    /**
     * Key order here fixes the index selectName returns, so the when branches in fromJson must
     * stay in step with it; for example, totalBookingsInEuros is position 8.
     */
    private val options: JsonReader.Options =
            JsonReader.Options
                    .of("thorId", "thorInternalId", "name", "accountId", "accountName",
                            "accountLocation", "sector", "bidType", "totalBookingsInEuros", "contractDuration",
                            "offerName", "portfolioEntry")

    /**
     * Each delegate is shared by every field of its value type; the name argument names only the
     * first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "thorId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thorInternalId")

    /**
     * Moshi's built-in enum handling matches constant names, so a string that is no EnumAmount
     * constant fails decoding rather than mapping to Unknown.
     */
    private val enumAmountAdapter: JsonAdapter<EnumAmount> = moshi.adapter(EnumAmount::class.java,
            emptySet(), "totalBookingsInEuros")

    /**
     * javaObjectType selects the boxed Integer adapter, so a JSON null comes back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "contractDuration")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "offerName")

    /**
     * Volatile makes a cached constructor visible across threads; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Opportunity>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Opportunity)"
    }

    override fun fromJson(reader: JsonReader): Opportunity {
        reader.beginObject()
        var thorId: String? = null
        var thorInternalId: String? = null
        var name: String? = null
        var accountId: String? = null
        var accountName: String? = null
        var accountLocation: String? = null
        var sector: String? = null
        var bidType: String? = null
        var totalBookingsInEuros: EnumAmount? = null
        var contractDuration: Int? = null
        var offerName: List<String>? = null
        var portfolioEntry: List<String>? = null
        // A set bit i means constructor parameter i takes its default. Starting from -1 (all bits
        // set), only bit 8, for totalBookingsInEuros, is cleared: -1 and 0xfffffeff gives
        // 0xfffffeff, so the decoded value is used. If the key never appears, bit 8 stays set and
        // Unknown is used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field holding JSON null fails here at once, while one that never
                // appears fails later with missingProperty; a repeated key keeps its last value.
                0 -> thorId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thorId", "thorId", reader)

                1 -> thorInternalId = nullableStringAdapter.fromJson(reader)

                2 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                3 -> accountId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountId", "accountId", reader)

                4 -> accountName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountName", "accountName", reader)

                5 -> accountLocation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountLocation", "accountLocation", reader)

                6 -> sector = nullableStringAdapter.fromJson(reader)

                7 -> bidType = nullableStringAdapter.fromJson(reader)

                // An explicit null is rejected even though the property has a default; only
                // absence triggers the default.
                8 -> {
                    totalBookingsInEuros = enumAmountAdapter.fromJson(reader)
                    if (totalBookingsInEuros == null) {
                        throw Util.unexpectedNull("totalBookingsInEuros", "totalBookingsInEuros", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> contractDuration = nullableIntAdapter.fromJson(reader)

                10 -> offerName = nullableListOfStringAdapter.fromJson(reader)

                11 -> portfolioEntry = nullableListOfStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys (index -1) have both name and value consumed, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the twelve properties in declaration order, then the int
        // mask and a DefaultConstructorMarker; any mismatch in these types raises
        // NoSuchMethodException.
        val localConstructor = constructorRef ?: Opportunity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                EnumAmount::class.java,
                Integer::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Required values are checked in argument order, so with thorId and name both absent the
        // error names thorId.
        return localConstructor.newInstance(
                /* thorId = */thorId ?: throw Util.missingProperty("thorId", "thorId", reader),
                /* thorInternalId = */thorInternalId,
                /* name = */name ?: throw Util.missingProperty("name", "name", reader),
                /* accountId = */accountId ?: throw Util.missingProperty("accountId", "accountId",
                        reader),
                /* accountName = */accountName ?: throw Util.missingProperty("accountName",
                        "accountName", reader),
                /* accountLocation = */accountLocation
                        ?: throw Util.missingProperty("accountLocation", "accountLocation", reader),
                /* sector = */sector,
                /* bidType = */bidType,
                /* totalBookingsInEuros = */totalBookingsInEuros,
                /* contractDuration = */contractDuration,
                /* offerName = */offerName,
                /* portfolioEntry = */portfolioEntry,
                /* mask0 = */mask0,
                /* DefaultConstructorMarker = */null

        )
    }

    override fun toJson(writer: JsonWriter, value: Opportunity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null nullable field is written as null or dropped depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("thorId")
        stringAdapter.toJson(writer, value.thorId)
        writer.name("thorInternalId")
        nullableStringAdapter.toJson(writer, value.thorInternalId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("accountId")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("accountName")
        stringAdapter.toJson(writer, value.accountName)
        writer.name("accountLocation")
        stringAdapter.toJson(writer, value.accountLocation)
        writer.name("sector")
        nullableStringAdapter.toJson(writer, value.sector)
        writer.name("bidType")
        nullableStringAdapter.toJson(writer, value.bidType)
        writer.name("totalBookingsInEuros")
        enumAmountAdapter.toJson(writer, value.totalBookingsInEuros)
        writer.name("contractDuration")
        nullableIntAdapter.toJson(writer, value.contractDuration)
        writer.name("offerName")
        nullableListOfStringAdapter.toJson(writer, value.offerName)
        writer.name("portfolioEntry")
        nullableListOfStringAdapter.toJson(writer, value.portfolioEntry)
        writer.endObject()
    }
}
