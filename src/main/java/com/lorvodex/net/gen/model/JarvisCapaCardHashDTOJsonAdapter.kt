/*
 * Converts JarvisCapaCardHashDTO to and from JSON through Moshi. The three nested objects go to
 * adapters for their own types, so their parsing rules live there. fromJson clears a mask bit per
 * key it reads, then calls either the primary constructor or a cached default-arguments
 * constructor. toJson writes all four properties in declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JarvisCapaCardHashDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaCardHashDTO>() {
    /**
     * selectName returns a position in this list, so indexes 0 to 3 must line up with the when
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("duration", "fileInfo", "transitionsInfo", "resource")

    /**
     * The boxed Int class lets JSON null read as null for the nullable duration.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    /**
     * Nested objects go through whatever adapter Moshi supplies for that type, so that adapter
     * decides what happens on malformed input.
     */
    private val nullableJarvisCapaOneKeyFileDTOAdapter: JsonAdapter<JarvisCapaOneKeyFileDTO?> =
        moshi.adapter(JarvisCapaOneKeyFileDTO::class.java, emptySet(), "fileInfo")

    private val nullableJarvisCapaTransitionsDTOAdapter: JsonAdapter<JarvisCapaTransitionsDTO?> =
        moshi.adapter(JarvisCapaTransitionsDTO::class.java, emptySet(), "transitionsInfo")

    private val nullableJarvisCapaOneKeyStyleResourceDtoAdapter: JsonAdapter<JarvisCapaOneKeyStyleResourceDto?> =
        moshi.adapter(JarvisCapaOneKeyStyleResourceDto::class.java, emptySet(), "resource")

    @Volatile
    private var constructorRef: Constructor<JarvisCapaCardHashDTO>? = null

    /**
     * 43 is the exact length: a 21-character prefix, a 21-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("JarvisCapaCardHashDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): JarvisCapaCardHashDTO {
        var duration: Int? = null
        var fileInfo: JarvisCapaOneKeyFileDTO? = null
        var transitionsInfo: JarvisCapaTransitionsDTO? = null
        var resource: JarvisCapaOneKeyStyleResourceDto? = null
        // A cleared bit marks a property read from JSON; the synthetic constructor defaults the others.
        var mask0 = -1
        reader.beginObject()
        // Keys may come in any order; a repeated key keeps only its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fileInfo = nullableJarvisCapaOneKeyFileDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    transitionsInfo = nullableJarvisCapaTransitionsDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    resource = nullableJarvisCapaOneKeyStyleResourceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has bits 0 to 3 clear, meaning all four keys appeared. JSON with only
        // duration and resource leaves 0xfffffff6 and uses the constructor below.
        if (mask0 == 0xfffffff0.toInt()) {
            return JarvisCapaCardHashDTO(
                duration = duration,
                fileInfo = fileInfo,
                transitionsInfo = transitionsInfo,
                resource = resource
            )
        } else {
            // This is looked up once and then reused. The list mirrors the primary constructor's
            // Java parameters, followed by the Int mask and the marker class.
            val localConstructor: Constructor<JarvisCapaCardHashDTO> = this.constructorRef
                ?: JarvisCapaCardHashDTO::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    JarvisCapaOneKeyFileDTO::class.java,
                    JarvisCapaTransitionsDTO::class.java,
                    JarvisCapaOneKeyStyleResourceDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Properties whose bit is still set take their declared default of null; the final
            // null fills the marker parameter.
            return localConstructor.newInstance(duration, fileInfo, transitionsInfo, resource, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JarvisCapaCardHashDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written even when a value is null; serializeNulls on the writer
        // decides whether null entries remain.
        writer.beginObject()
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("fileInfo")
        nullableJarvisCapaOneKeyFileDTOAdapter.toJson(writer, value_.fileInfo)
        writer.name("transitionsInfo")
        nullableJarvisCapaTransitionsDTOAdapter.toJson(writer, value_.transitionsInfo)
        writer.name("resource")
        nullableJarvisCapaOneKeyStyleResourceDtoAdapter.toJson(writer, value_.resource)
        writer.endObject()
    }
}
