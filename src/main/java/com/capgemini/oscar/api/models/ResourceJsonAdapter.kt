/*
 * Reads and writes Resource as a JSON object with the keys fileType, url, title and id, all
 * nullable, and skips unknown keys. Because title and id have default values, reading records in a
 * bit mask which of them appeared. It then builds the object through the constructor Kotlin
 * provides for default arguments, which is found once by reflection and cached.
 */
package com.capgemini.oscar.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResourceJsonAdapter(moshi: Moshi) : JsonAdapter<Resource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileType", "url", "title", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fileType")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Caches that constructor. A race on first use only repeats the lookup, because each thread
     * stores the same result.
     */
    @Volatile
    private var constructorRef: Constructor<Resource>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Resource").append(')')
    }

    override fun fromJson(reader: JsonReader): Resource {
        var fileType: String? = null
        var url: String? = null
        var title: String? = null
        var id: Long? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fileType = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Example: JSON with title but no id gives -1 and not 4, which is -5. Bit 8
                    // stays set, so id takes its default.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the default-argument constructor exactly: the four
        // properties, then the int mask, then the marker, which is passed as null.
        return constructorRef.let {
            it ?: Resource::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        }.newInstance(
            fileType,
            url,
            title,
            id,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, resource: Resource?) {
        if (resource == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileType")
        nullableStringAdapter.toJson(writer, resource.fileType)
        writer.name("url")
        nullableStringAdapter.toJson(writer, resource.url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, resource.title)
        writer.name("id")
        nullableLongAdapter.toJson(writer, resource.id)
        writer.endObject()
    }
}
