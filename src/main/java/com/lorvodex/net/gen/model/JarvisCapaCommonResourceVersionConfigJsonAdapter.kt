/*
 * Converts JarvisCapaCommonResourceVersionConfig to and from JSON through Moshi, with one
 * BigDecimal adapter for all three properties. fromJson records in a bit mask which keys it saw
 * and uses that to choose between the direct and the cached reflective constructor. toJson writes
 * the three values back under the same names.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class JarvisCapaCommonResourceVersionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaCommonResourceVersionConfig>() {
    /**
     * Indexes 0, 1 and 2 from selectName map to filter, sticker and font in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "sticker", "font")

    /**
     * This single adapter handles all three properties, so any change to how numbers are read
     * applies to each of them.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "filter")

    @Volatile
    private var constructorRef: Constructor<JarvisCapaCommonResourceVersionConfig>? = null

    /**
     * 59 is the exact output length: 21 prefix characters, 37 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("JarvisCapaCommonResourceVersionConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): JarvisCapaCommonResourceVersionConfig {
        var filter: BigDecimal? = null
        var sticker: BigDecimal? = null
        var font: BigDecimal? = null
        // A cleared bit marks a property read from JSON; the synthetic constructor defaults the others.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filter = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sticker = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    font = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The primary constructor is called directly only when bits 0 to 2 are all clear. An empty
        // object leaves mask0 = -1 and yields three nulls through the default-arguments
        // constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return JarvisCapaCommonResourceVersionConfig(
                filter = filter,
                sticker = sticker,
                font = font
            )
        } else {
            val localConstructor: Constructor<JarvisCapaCommonResourceVersionConfig> = this.constructorRef
                ?: JarvisCapaCommonResourceVersionConfig::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their null defaults;
            // null is passed for the marker.
            return localConstructor.newInstance(filter, sticker, font, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JarvisCapaCommonResourceVersionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to the adapter; the writer's serializeNulls setting
        // decides whether they are emitted.
        writer.beginObject()
        writer.name("filter")
        nullableBigDecimalAdapter.toJson(writer, value_.filter)
        writer.name("sticker")
        nullableBigDecimalAdapter.toJson(writer, value_.sticker)
        writer.name("font")
        nullableBigDecimalAdapter.toJson(writer, value_.font)
        writer.endObject()
    }
}
