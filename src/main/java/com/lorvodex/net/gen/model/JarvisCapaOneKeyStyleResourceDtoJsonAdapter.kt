/*
 * Reads and writes JarvisCapaOneKeyStyleResourceDto as a JSON object that holds filter and
 * specialEffect. Each value is handed to an adapter that Moshi provides for its nested type.
 * fromJson keeps whichever of the two keys appear, skips all others and builds the result after
 * the object closes. toJson always emits both names, filter first.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaOneKeyStyleResourceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaOneKeyStyleResourceDto>() {
    private val options: Options =
        Options.of("filter", "specialEffect")

    /**
     * Both nested adapters are fetched once at construction and reused, so their lookup cost and
     * any lookup failure occur when this adapter is built.
     */
    private val nullableJarvisCapaFilterDTOAdapter: JsonAdapter<JarvisCapaFilterDTO?> =
        moshi.adapter(JarvisCapaFilterDTO::class.java)
    private val nullableJarvisCapaSpecialEffectDtoAdapter: JsonAdapter<JarvisCapaSpecialEffectDto?> =
        moshi.adapter(JarvisCapaSpecialEffectDto::class.java)

    @Volatile
    private var constructorRef: Constructor<JarvisCapaOneKeyStyleResourceDto>? = null

    override fun fromJson(reader: JsonReader): JarvisCapaOneKeyStyleResourceDto {
        var filter: JarvisCapaFilterDTO? = null
        var specialEffect: JarvisCapaSpecialEffectDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch 0 is filter and branch 1 is specialEffect. For {"x":1,"filter":{}}, the x
            // pair is skipped and only filter is passed to its adapter.
            when (reader.selectName(options)) {
                0 -> filter = nullableJarvisCapaFilterDTOAdapter.fromJson(reader)
                1 -> specialEffect = nullableJarvisCapaSpecialEffectDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JarvisCapaOneKeyStyleResourceDto(
            filter = filter,
            specialEffect = specialEffect
        )
    }

    override fun toString(): String = HashUtils.build(54, "GeneratedJsonAdapter(JarvisCapaOneKeyStyleResourceDto)")

    override fun toJson(writer: JsonWriter, value: JarvisCapaOneKeyStyleResourceDto?) {
        // Null input throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        nullableJarvisCapaFilterDTOAdapter.toJson(writer, value.filter)
        writer.name("specialEffect")
        nullableJarvisCapaSpecialEffectDtoAdapter.toJson(writer, value.specialEffect)
        writer.endObject()
    }
}
