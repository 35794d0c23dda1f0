/*
 * Converts JarvisCapaCapaCommonConfigTitleOrDescTips to and from JSON through Moshi. fromJson
 * reads known keys into locals, clearing one mask bit per property. It then builds the object
 * directly, or through a cached default-arguments constructor, and toJson writes all three names
 * in order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class JarvisCapaCapaCommonConfigTitleOrDescTipsJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaCapaCommonConfigTitleOrDescTips>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "titleTips", "descTips")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "type")

    /**
     * Shared by titleTips and descTips.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleTips")

    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaCommonConfigTitleOrDescTips>? = null

    /**
     * 63 is the exact output length: 21 prefix characters, 41 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("JarvisCapaCapaCommonConfigTitleOrDescTips").append(')')
    }

    override fun fromJson(reader: JsonReader): JarvisCapaCapaCommonConfigTitleOrDescTips {
        var type: BigDecimal? = null
        var titleTips: String? = null
        var descTips: String? = null
        // A cleared bit marks a property read from JSON; the synthetic constructor defaults the others.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    titleTips = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    descTips = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // An unrecognised key is skipped together with its value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all clear, so all three keys appeared. JSON with only
        // type leaves 0xfffffffe and goes to the reflective branch.
        if (mask0 == 0xfffffff8.toInt()) {
            return JarvisCapaCapaCommonConfigTitleOrDescTips(
                type = type,
                titleTips = titleTips,
                descTips = descTips
            )
        } else {
            val localConstructor: Constructor<JarvisCapaCapaCommonConfigTitleOrDescTips> = this.constructorRef
                ?: JarvisCapaCapaCommonConfigTitleOrDescTips::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Every default here is null, so the values match what the direct call would produce
            // with the absent properties left null; only the way of constructing differs.
            return localConstructor.newInstance(type, titleTips, descTips, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JarvisCapaCapaCommonConfigTitleOrDescTips?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values are passed to the adapters too; the writer's serializeNulls setting decides
        // whether they are written.
        writer.beginObject()
        writer.name("type")
        nullableBigDecimalAdapter.toJson(writer, value_.type)
        writer.name("titleTips")
        nullableStringAdapter.toJson(writer, value_.titleTips)
        writer.name("descTips")
        nullableStringAdapter.toJson(writer, value_.descTips)
        writer.endObject()
    }
}
