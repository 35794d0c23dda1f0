/*
 * Converts JarvisCapaFragments to and from JSON with Moshi. fromJson decodes each recognised key
 * through a Double, String or Int delegate and clears that key's bit in mask0. A full set of keys
 * builds the object directly; any gap routes construction through the cached synthetic defaults
 * constructor. toJson writes the five properties in table order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JarvisCapaFragmentsJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaFragments>() {
        /**
         * Each name's position is its when index and its bit in mask0.
         */
        private val options: JsonReader.Options =
            JsonReader.Options.of("duration", "scale", "tipMsg", "metaHeight", "metaWidth")

        /**
         * Decodes duration as a boxed Double, so a JSON null yields null rather than zero.
         */
        private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "duration")

        private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "scale")

        /**
         * Shared by metaHeight and metaWidth; a non-integral JSON number for either makes the
         * decode throw.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "metaHeight")

        @Volatile
        private var constructorRef: Constructor<JarvisCapaFragments>? = null

        override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(JarvisCapaFragments)") }

        /**
         * Unknown keys are skipped, a repeated key keeps its last value, and a JSON null still
         * clears the property's bit.
         */
        override fun fromJson(reader: JsonReader): JarvisCapaFragments {
            var duration: Double? = null
            var scale: String? = null
            var tipMsg: String? = null
            var metaHeight: Int? = null
            var metaWidth: Int? = null
            // A cleared bit marks a property that was present in the JSON
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        duration = nullableDoubleAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 0).inv()
                    }
                    1 -> {
                        scale = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 1).inv()
                    }
                    2 -> {
                        tipMsg = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 2).inv()
                    }
                    3 -> {
                        metaHeight = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 3).inv()
                    }
                    4 -> {
                        metaWidth = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 4).inv()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Five keys give -1 shl 5, which is -32; if scale alone is missing, bit 1 stays set,
            // mask0 is -30, and the constructor path runs.
            if (mask0 == -1 shl 5) {
                return JarvisCapaFragments(duration, scale, tipMsg, metaHeight, metaWidth)
            }
            // Missing properties are filled in by the constructor that takes the defaults mask
            val localConstructor: Constructor<JarvisCapaFragments> = this.constructorRef
                ?: JarvisCapaFragments::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor uses the set bits to take declared defaults, which are all
            // null here.
            return localConstructor.newInstance(duration, scale, tipMsg, metaHeight, metaWidth, mask0, null)
        }

        override fun toJson(writer: JsonWriter, value_: JarvisCapaFragments?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("duration")
            nullableDoubleAdapter.toJson(writer, value_.duration)
            writer.name("scale")
            nullableStringAdapter.toJson(writer, value_.scale)
            writer.name("tipMsg")
            nullableStringAdapter.toJson(writer, value_.tipMsg)
            writer.name("metaHeight")
            nullableIntAdapter.toJson(writer, value_.metaHeight)
            writer.name("metaWidth")
            nullableIntAdapter.toJson(writer, value_.metaWidth)
            writer.endObject()
        }
    }
