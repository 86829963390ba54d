/*
 * Converts JSON objects to and from Industry instances with Moshi. Industry declares default
 * values, so fromJson cannot call the normal constructor. Instead it records which optional keys
 * were present in a bit mask. It then calls Kotlin's synthetic defaults constructor through
 * reflection, and caches that Constructor for later calls. toJson writes the seven wire keys in a
 * fixed order, using the wire names rather than the property names.
 */
package com.capgemini.oscar.api.models.industries

import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndustryJsonAdapter(moshi: Moshi) : JsonAdapter<Industry>() {
    /**
     * The indices 0 to 6 returned by selectName follow this order, which also matches the
     * constructor parameter positions used by the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "relatedImperatives", "relatedLandeVio",
        "relatedCxoProfiles", "sectors")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableListOfImperativeAdapter: JsonAdapter<List<Imperative>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Imperative::class.java), emptySet(), "imperatives")

    private val nullableListOfLandeVioAdapter: JsonAdapter<List<LandeVio>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        LandeVio::class.java), emptySet(), "pathForwards")

    private val nullableListOfCxOProfileAdapter: JsonAdapter<List<CxOProfile>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CxOProfile::class.java), emptySet(), "cxoProfiles")

    private val nullableListOfSectorAdapter: JsonAdapter<List<Sector>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sector::class.java),
        emptySet(), "sectors")

    /**
     * Caches the reflective lookup across calls. Volatile makes a stored reference visible to
     * other threads. If two threads make their first call at once, both may do the lookup, and the
     * later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<Industry>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Industry").append(')')
    }

    /**
     * Bit n of the mask stands for constructor parameter n. id and title are bits 0 and 1, which
     * are never cleared; they are required and have no defaults.
     */
    override fun fromJson(reader: JsonReader): Industry {
        var id: Long? = null
        var title: String? = null
        var description: String? = null
        var imperatives: List<Imperative>? = null
        var pathForwards: List<LandeVio>? = null
        var cxoProfiles: List<CxOProfile>? = null
        var sectors: List<Sector>? = null

        // A cleared bit tells the defaults constructor that the parameter was read from JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The property is title but the JSON key is "name", so error messages name both.
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "name", reader)
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // This clears bit 2 (value 4), which is description's parameter position. For
                    // JSON that holds only id, name, description and sectors, the mask becomes -1
                    // with bits 2 and 6 cleared, 0xffffffbb. The constructor then substitutes
                    // defaults for imperatives, pathForwards and cxoProfiles.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    imperatives = nullableListOfImperativeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    pathForwards = nullableListOfLandeVioAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    cxoProfiles = nullableListOfCxOProfileAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    sectors = nullableListOfSectorAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // The parameter list is the seven property types, followed by the Int mask and the marker
        // type. It must match the nine arguments passed to newInstance below, where null fills the
        // marker slot.
        val constructor = constructorRef ?: Industry::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "name", reader),
            description, imperatives, pathForwards, cxoProfiles, sectors, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Industry?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        // title goes out under "name", so JSON written here can be read back by fromJson.
        writer.name("name")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("relatedImperatives")
        nullableListOfImperativeAdapter.toJson(writer, value.imperatives)
        writer.name("relatedLandeVio")
        nullableListOfLandeVioAdapter.toJson(writer, value.pathForwards)
        writer.name("relatedCxoProfiles")
        nullableListOfCxOProfileAdapter.toJson(writer, value.cxoProfiles)
        writer.name("sectors")
        nullableListOfSectorAdapter.toJson(writer, value.sectors)
        writer.endObject()
    }
}
