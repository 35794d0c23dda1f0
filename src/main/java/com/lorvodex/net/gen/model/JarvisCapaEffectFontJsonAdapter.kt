/*
 * Converts JarvisCapaEffectFont to and from JSON through Moshi, treating four properties as
 * required and two as optional. An explicit JSON null for a required key fails as soon as it is
 * read. A missing required key fails only after the whole object has been consumed. Optional keys
 * clear mask bits, and the object is built directly when both of them appeared, otherwise through
 * a cached default-arguments constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class JarvisCapaEffectFontJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaEffectFont>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "sourcePackageUrl", "sourcePackageMd5", "playStartTime", "playDuration"
    )

    /**
     * Because the property type is non-null, a JSON null read through this adapter is caught by
     * the unexpectedNull check in fromJson.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "id")

    /**
     * Serves name, sourcePackageUrl and sourcePackageMd5.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The same BigDecimal class as the id adapter, but typed nullable; it is used for
     * playStartTime and playDuration.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "playStartTime")

    @Volatile
    private var constructorRef: Constructor<JarvisCapaEffectFont>? = null

    /**
     * 42 is the exact output length: 21 prefix characters, 20 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("JarvisCapaEffectFont").append(')')
    }

    override fun fromJson(reader: JsonReader): JarvisCapaEffectFont {
        var id: BigDecimal? = null
        var name: String? = null
        var sourcePackageUrl: String? = null
        var sourcePackageMd5: String? = null
        var playStartTime: BigDecimal? = null
        var playDuration: BigDecimal? = null
        // A cleared bit marks an optional property read from JSON; the synthetic constructor defaults the others.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys leave mask0 alone, because they have no default and the
                // constructor never reads their bits; null checks enforce their presence instead.
                0 -> id = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> sourcePackageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sourcePackageUrl", "sourcePackageUrl", reader)
                3 -> sourcePackageMd5 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sourcePackageMd5", "sourcePackageMd5", reader)
                4 -> {
                    playStartTime = nullableBigDecimalAdapter.fromJson(reader)
                    // Bits 4 and 5 belong to the optional properties because they are the fifth
                    // and sixth constructor parameters.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    playDuration = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 4 and 5 must be clear; bits 0 to 3 stay set in every case. The four required
        // keys plus only playDuration give 0xffffffdf, which goes to the reflective branch.
        if (mask0 == 0xffffffcf.toInt()) {
            return JarvisCapaEffectFont(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                sourcePackageUrl = sourcePackageUrl
                    ?: throw Util.missingProperty("sourcePackageUrl", "sourcePackageUrl", reader),
                sourcePackageMd5 = sourcePackageMd5
                    ?: throw Util.missingProperty("sourcePackageMd5", "sourcePackageMd5", reader),
                playStartTime = playStartTime,
                playDuration = playDuration
            )
        } else {
            // The parameter types follow the primary constructor: four non-null types, two
            // BigDecimals, then the Int mask and the marker class.
            val localConstructor: Constructor<JarvisCapaEffectFont> = this.constructorRef
                ?: JarvisCapaEffectFont::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Required values are checked before the call because the constructor expects them
            // non-null; set bits make playStartTime or playDuration fall back to null.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                sourcePackageUrl ?: throw Util.missingProperty("sourcePackageUrl", "sourcePackageUrl", reader),
                sourcePackageMd5 ?: throw Util.missingProperty("sourcePackageMd5", "sourcePackageMd5", reader),
                playStartTime,
                playDuration,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JarvisCapaEffectFont?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Required properties are written without checks because their types are non-null;
        // optional nulls follow the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        bigDecimalAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sourcePackageUrl")
        stringAdapter.toJson(writer, value_.sourcePackageUrl)
        writer.name("sourcePackageMd5")
        stringAdapter.toJson(writer, value_.sourcePackageMd5)
        writer.name("playStartTime")
        nullableBigDecimalAdapter.toJson(writer, value_.playStartTime)
        writer.name("playDuration")
        nullableBigDecimalAdapter.toJson(writer, value_.playDuration)
        writer.endObject()
    }
}
