/*
 * Converts JarvisCapaCapaCommonConfig to and from JSON objects through Moshi. Each property value
 * goes to a per-type adapter that is fetched once from the Moshi instance at construction.
 * fromJson matches each key against a fixed name list, keeps the value in a local and clears one
 * mask bit per property seen. It then builds the object with the primary constructor when all
 * eight keys appeared, or otherwise with a default-arguments constructor found by reflection and
 * cached in constructorRef. toJson writes all eight names in declaration order through the same
 * adapters.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JarvisCapaCapaCommonConfigJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaCapaCommonConfig>() {
    /**
     * The position of each name here is what selectName returns, so this order must stay in step
     * with the when branches in fromJson; a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "titleTips", "descTips", "isReocordTag", "defaultFilter", "extraAuthority", "titleType", "twotabConfig",
        "titleOrDescTips"
    )

    /**
     * One String adapter serves titleTips, descTips and defaultFilter alike, even though only one
     * name is passed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleTips")

    /**
     * The boxed Boolean class lets a JSON null read as null, which matches the nullable property;
     * the Int adapter below uses the boxed class for the same reason.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReocordTag")

    private val nullableJarvisCapaExtraAuthorityAdapter: JsonAdapter<JarvisCapaExtraAuthority?> =
        moshi.adapter(JarvisCapaExtraAuthority::class.java, emptySet(), "extraAuthority")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "titleType")

    private val nullableJarvis2tabconfigAdapter: JsonAdapter<Jarvis2tabconfig?> =
        moshi.adapter(Jarvis2tabconfig::class.java, emptySet(), "twotabConfig")

    /**
     * Types.arrayOf builds the array type from the element class, so this adapter reads a JSON
     * array into an array whose elements may be null.
     */
    private val nullableArrayOfJarvisCapaCapaCommonConfigTitleOrDescTipsAdapter: JsonAdapter<Array<JarvisCapaCapaCommonConfigTitleOrDescTips?>?> =
        moshi.adapter(Types.arrayOf(JarvisCapaCapaCommonConfigTitleOrDescTips::class.java), emptySet(), "titleOrDescTips")

    /**
     * Holds the default-arguments constructor after the first lookup. If two threads race, both
     * find the same constructor, so either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaCommonConfig>? = null

    /**
     * A capacity of 48 is exactly the built text's length: 21 characters of prefix, 26 of class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("JarvisCapaCapaCommonConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): JarvisCapaCapaCommonConfig {
        var titleTips: String? = null
        var descTips: String? = null
        var isReocordTag: Boolean? = null
        var defaultFilter: String? = null
        var extraAuthority: JarvisCapaExtraAuthority? = null
        var titleType: Int? = null
        var twotabConfig: Jarvis2tabconfig? = null
        var titleOrDescTips: Array<JarvisCapaCapaCommonConfigTitleOrDescTips?>? = null
        // A cleared bit marks a property read from JSON; the synthetic constructor defaults the others.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value; its bit is already clear, so
            // the mask stays the same.
            when (reader.selectName(options)) {
                0 -> {
                    titleTips = nullableStringAdapter.fromJson(reader)
                    // Branch n clears bit n, so the masks 0xfffffffe through 0xffffff7f cover bits
                    // 0 to 7, titleTips through titleOrDescTips.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    descTips = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isReocordTag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    defaultFilter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    extraAuthority = nullableJarvisCapaExtraAuthorityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    titleType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    twotabConfig = nullableJarvis2tabconfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    titleOrDescTips = nullableArrayOfJarvisCapaCapaCommonConfigTitleOrDescTipsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // The unknown name and its whole value are both skipped, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight low bits clear means every key appeared, so no reflection is needed. For
        // example, JSON with only titleTips and titleType leaves mask0 = 0xffffffde, which takes
        // the else branch.
        if (mask0 == 0xffffff00.toInt()) {
            return JarvisCapaCapaCommonConfig(
                titleTips = titleTips,
                descTips = descTips,
                isReocordTag = isReocordTag,
                defaultFilter = defaultFilter,
                extraAuthority = extraAuthority,
                titleType = titleType,
                twotabConfig = twotabConfig,
                titleOrDescTips = titleOrDescTips
            )
        } else {
            // The types must match the primary constructor's Java parameters exactly, followed by
            // the Int mask and the marker class; if a property type changes and this list does
            // not, getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<JarvisCapaCapaCommonConfig> = this.constructorRef
                ?: JarvisCapaCapaCommonConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    JarvisCapaExtraAuthority::class.java,
                    Int::class.javaObjectType,
                    Jarvis2tabconfig::class.java,
                    Array<JarvisCapaCapaCommonConfigTitleOrDescTips?>::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A set bit makes the constructor use that property's declared default, which is null
            // here, so an absent key and a JSON null end up the same; the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                titleTips,
                descTips,
                isReocordTag,
                defaultFilter,
                extraAuthority,
                titleType,
                twotabConfig,
                titleOrDescTips,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JarvisCapaCapaCommonConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even when it is null; the writer's serializeNulls setting
        // decides whether null entries appear in the output.
        writer.beginObject()
        writer.name("titleTips")
        nullableStringAdapter.toJson(writer, value_.titleTips)
        writer.name("descTips")
        nullableStringAdapter.toJson(writer, value_.descTips)
        writer.name("isReocordTag")
        nullableBooleanAdapter.toJson(writer, value_.isReocordTag)
        writer.name("defaultFilter")
        nullableStringAdapter.toJson(writer, value_.defaultFilter)
        writer.name("extraAuthority")
        nullableJarvisCapaExtraAuthorityAdapter.toJson(writer, value_.extraAuthority)
        writer.name("titleType")
        nullableIntAdapter.toJson(writer, value_.titleType)
        writer.name("twotabConfig")
        nullableJarvis2tabconfigAdapter.toJson(writer, value_.twotabConfig)
        writer.name("titleOrDescTips")
        nullableArrayOfJarvisCapaCapaCommonConfigTitleOrDescTipsAdapter.toJson(writer, value_.titleOrDescTips)
        writer.endObject()
    }
}
