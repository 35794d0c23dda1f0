/*
 * Reads and writes JarvisCapaFilterDTO as a JSON object with Moshi. fromJson walks the object's
 * keys, decodes each known one through a String, BigDecimal or Int delegate, and records its
 * presence by clearing a bit in mask0. It builds the result directly when every key appeared, or
 * through the cached synthetic defaults constructor when any was absent. toJson emits the ten
 * properties in the same order as the name table.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisCapaFilterDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaFilterDTO>() {
        /**
         * The index of a name here is both its when branch and its mask bit, so the list order and
         * the branches must change together.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "cnName", "enName", "iconUrl",
            "filterUrl", "md5", "strength", "maxStrength", "cornerIcon", "sourceType")

        /**
         * Shared by the seven String? properties; the name argument only feeds Moshi's error
         * reporting.
         */
        private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

        /**
         * Used for both strength and maxStrength; the given Moshi must have a BigDecimal adapter
         * registered, since Moshi has none built in.
         */
        private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "strength")

        /**
         * Moshi's int adapter rejects a JSON number with a fractional part, so a sourceType such
         * as 1.5 fails the whole decode.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "sourceType")

        @Volatile
        private var constructorRef: Constructor<JarvisCapaFilterDTO>? = null

        override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(JarvisCapaFilterDTO)") }

        /**
         * Throws unless the next token is an object; a duplicated key keeps its last value, and a
         * JSON null counts as present.
         */
        override fun fromJson(reader: JsonReader): JarvisCapaFilterDTO {
            var id: String? = null
            var cnName: String? = null
            var enName: String? = null
            var iconUrl: String? = null
            var filterUrl: String? = null
            var md5: String? = null
            var strength: BigDecimal? = null
            var maxStrength: BigDecimal? = null
            var cornerIcon: String? = null
            var sourceType: Int? = null
            // A cleared bit marks a property that was present in the JSON
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        id = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 0).inv()
                    }
                    1 -> {
                        cnName = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 1).inv()
                    }
                    2 -> {
                        enName = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 2).inv()
                    }
                    3 -> {
                        iconUrl = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 3).inv()
                    }
                    4 -> {
                        filterUrl = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 4).inv()
                    }
                    5 -> {
                        md5 = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 5).inv()
                    }
                    6 -> {
                        strength = nullableBigDecimalAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 6).inv()
                    }
                    7 -> {
                        maxStrength = nullableBigDecimalAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 7).inv()
                    }
                    8 -> {
                        cornerIcon = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 8).inv()
                    }
                    9 -> {
                        sourceType = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 9).inv()
                    }
                    -1 -> {
                        // Unmatched names are dropped together with their values, so extra server
                        // fields do not break decoding.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Ten matched keys leave -1 shl 10, which is -1024; an empty object leaves mask0 at -1
            // and every property falls back to its default.
            if (mask0 == -1 shl 10) {
                return JarvisCapaFilterDTO(id, cnName, enName, iconUrl, filterUrl, md5, strength, maxStrength,
                    cornerIcon, sourceType)
            }
            // Missing properties are filled in by the constructor that takes the defaults mask
            val localConstructor: Constructor<JarvisCapaFilterDTO> = this.constructorRef
                ?: JarvisCapaFilterDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    BigDecimal::class.java, BigDecimal::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits mark the parameters that take their defaults; with every default null the
            // result equals what the direct path would build.
            return localConstructor.newInstance(id, cnName, enName, iconUrl, filterUrl, md5, strength, maxStrength,
                cornerIcon, sourceType, mask0, null)
        }

        /**
         * Null roots are rejected rather than written as JSON null.
         */
        override fun toJson(writer: JsonWriter, value_: JarvisCapaFilterDTO?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(writer, value_.id)
            writer.name("cnName")
            nullableStringAdapter.toJson(writer, value_.cnName)
            writer.name("enName")
            nullableStringAdapter.toJson(writer, value_.enName)
            writer.name("iconUrl")
            nullableStringAdapter.toJson(writer, value_.iconUrl)
            writer.name("filterUrl")
            nullableStringAdapter.toJson(writer, value_.filterUrl)
            writer.name("md5")
            nullableStringAdapter.toJson(writer, value_.md5)
            writer.name("strength")
            nullableBigDecimalAdapter.toJson(writer, value_.strength)
            writer.name("maxStrength")
            nullableBigDecimalAdapter.toJson(writer, value_.maxStrength)
            writer.name("cornerIcon")
            nullableStringAdapter.toJson(writer, value_.cornerIcon)
            writer.name("sourceType")
            nullableIntAdapter.toJson(writer, value_.sourceType)
            writer.endObject()
        }
    }
