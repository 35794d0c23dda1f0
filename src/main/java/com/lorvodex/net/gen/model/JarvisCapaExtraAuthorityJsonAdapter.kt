/*
 * Converts JarvisCapaExtraAuthority to and from a JSON object through Moshi. fromJson matches each
 * key against a fixed name table, passes the value to a delegate adapter for that property's type,
 * and clears one bit of a mask for each matched key. When all ten keys were seen it calls the
 * primary constructor; otherwise it calls Kotlin's synthetic defaults constructor through a cached
 * reflective reference. toJson writes all ten properties in table order, using the same delegate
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
import java.math.BigDecimal

public class JarvisCapaExtraAuthorityJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisCapaExtraAuthority>() {
        /**
         * Position in this table is the index selectName returns, and that index also picks the
         * when branch and the mask bit, so reordering names without moving their branches would
         * store values in the wrong properties.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("allowLongVideo", "hasAdvanced",
            "hasCollection", "hasImageCollection", "hasVideoAdvanced", "uploadCover", "longVideoSeconds", "chapter",
            "advancedOptions", "component")

        /**
         * This one adapter serves all seven Boolean? properties; the name argument only feeds
         * Moshi's error reporting.
         */
        private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowLongVideo")

        /**
         * Moshi ships no standard BigDecimal adapter, so this lookup needs one registered on the
         * given Moshi or building this adapter fails.
         */
        private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "longVideoSeconds")

        private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
            moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "advancedOptions")

        private val nullableJarvisNotePostComponentConfigAdapter: JsonAdapter<JarvisNotePostComponentConfig?> =
            moshi.adapter(JarvisNotePostComponentConfig::class.java, emptySet(), "component")

        /**
         * Holds the reflective constructor after its first lookup; volatile publishes the stored
         * reference to other threads, and a race at worst looks it up twice and stores an equal
         * constructor.
         */
        @Volatile
        private var constructorRef: Constructor<JarvisCapaExtraAuthority>? = null

        override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(JarvisCapaExtraAuthority)") }

        /**
         * Throws if the next token is not an object; a repeated key keeps its last value, and an
         * explicit JSON null still counts as present and clears its bit.
         */
        override fun fromJson(reader: JsonReader): JarvisCapaExtraAuthority {
            var allowLongVideo: Boolean? = null
            var hasAdvanced: Boolean? = null
            var hasCollection: Boolean? = null
            var hasImageCollection: Boolean? = null
            var hasVideoAdvanced: Boolean? = null
            var uploadCover: Boolean? = null
            var longVideoSeconds: BigDecimal? = null
            var chapter: Boolean? = null
            var advancedOptions: Array<String>? = null
            var component: JarvisNotePostComponentConfig? = null
            // A cleared bit marks a property that was present in the JSON
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        allowLongVideo = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 0).inv()
                    }
                    1 -> {
                        hasAdvanced = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 1).inv()
                    }
                    2 -> {
                        hasCollection = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 2).inv()
                    }
                    3 -> {
                        hasImageCollection = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 3).inv()
                    }
                    4 -> {
                        hasVideoAdvanced = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 4).inv()
                    }
                    5 -> {
                        uploadCover = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 5).inv()
                    }
                    6 -> {
                        longVideoSeconds = nullableBigDecimalAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 6).inv()
                    }
                    7 -> {
                        chapter = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 7).inv()
                    }
                    8 -> {
                        advancedOptions = nullableArrayOfStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 8).inv()
                    }
                    9 -> {
                        component = nullableJarvisNotePostComponentConfigAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 9).inv()
                    }
                    -1 -> {
                        // A name outside the table yields -1, and its value is skipped whole,
                        // including any nested object or array.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // All ten keys clear bits 0 to 9, leaving -1 shl 10, which is -1024; a body missing
            // only hasAdvanced leaves -1022 and takes the constructor path below.
            if (mask0 == -1 shl 10) {
                return JarvisCapaExtraAuthority(allowLongVideo, hasAdvanced, hasCollection, hasImageCollection,
                    hasVideoAdvanced, uploadCover, longVideoSeconds, chapter, advancedOptions, component)
            }
            // Missing properties are filled in by the constructor that takes the defaults mask
            val localConstructor: Constructor<JarvisCapaExtraAuthority> = this.constructorRef
                ?: JarvisCapaExtraAuthority::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, BigDecimal::class.java,
                    Boolean::class.javaObjectType, Array<String>::class.java, JarvisNotePostComponentConfig::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits tell the synthetic constructor which parameters take their declared
            // defaults, and the trailing null fills its marker parameter; since every default here
            // is null, both paths build equal objects.
            return localConstructor.newInstance(allowLongVideo, hasAdvanced, hasCollection, hasImageCollection,
                hasVideoAdvanced, uploadCover, longVideoSeconds, chapter, advancedOptions, component, mask0, null)
        }

        /**
         * A null root is rejected instead of being written as JSON null; whether null properties
         * appear in the output depends on the writer's serializeNulls setting.
         */
        override fun toJson(writer: JsonWriter, value_: JarvisCapaExtraAuthority?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("allowLongVideo")
            nullableBooleanAdapter.toJson(writer, value_.allowLongVideo)
            writer.name("hasAdvanced")
            nullableBooleanAdapter.toJson(writer, value_.hasAdvanced)
            writer.name("hasCollection")
            nullableBooleanAdapter.toJson(writer, value_.hasCollection)
            writer.name("hasImageCollection")
            nullableBooleanAdapter.toJson(writer, value_.hasImageCollection)
            writer.name("hasVideoAdvanced")
            nullableBooleanAdapter.toJson(writer, value_.hasVideoAdvanced)
            writer.name("uploadCover")
            nullableBooleanAdapter.toJson(writer, value_.uploadCover)
            writer.name("longVideoSeconds")
            nullableBigDecimalAdapter.toJson(writer, value_.longVideoSeconds)
            writer.name("chapter")
            nullableBooleanAdapter.toJson(writer, value_.chapter)
            writer.name("advancedOptions")
            nullableArrayOfStringAdapter.toJson(writer, value_.advancedOptions)
            writer.name("component")
            nullableJarvisNotePostComponentConfigAdapter.toJson(writer, value_.component)
            writer.endObject()
        }
    }
