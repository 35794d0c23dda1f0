/*
 * Converts JarvisCapaGenerateOneKeyStyleFileDTO to and from JSON with Moshi. fromJson reads fileId
 * through a String delegate and index, type and duration through one shared Int delegate, clearing
 * a mask bit for each key it matches. It constructs the object directly when all four keys appear,
 * otherwise through the cached synthetic defaults constructor; toJson writes the four properties
 * in order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JarvisCapaGenerateOneKeyStyleFileDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaGenerateOneKeyStyleFileDTO>() {
        /**
         * Name positions 0 to 3 double as the when indices and mask bits.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("fileId", "index", "type", "duration")

        private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "fileId")

        /**
         * One adapter handles index, type and duration; a fractional JSON number in any of them
         * fails the decode.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

        @Volatile
        private var constructorRef: Constructor<JarvisCapaGenerateOneKeyStyleFileDTO>? = null

        override fun toString(): String =
            buildString(58) { append("GeneratedJsonAdapter(JarvisCapaGenerateOneKeyStyleFileDTO)") }

        /**
         * Throws unless the next token is an object; unrecognised keys are skipped and repeated
         * keys keep their last value.
         */
        override fun fromJson(reader: JsonReader): JarvisCapaGenerateOneKeyStyleFileDTO {
            var fileId: String? = null
            var index: Int? = null
            var type: Int? = null
            var duration: Int? = null
            // A cleared bit marks a property that was present in the JSON
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        fileId = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 0).inv()
                    }
                    1 -> {
                        index = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 1).inv()
                    }
                    2 -> {
                        type = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 2).inv()
                    }
                    3 -> {
                        duration = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 3).inv()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // All four keys leave -1 shl 4, which is -16; a body with only fileId clears bit 0
            // alone, leaving -2.
            if (mask0 == -1 shl 4) {
                return JarvisCapaGenerateOneKeyStyleFileDTO(fileId, index, type, duration)
            }
            // Missing properties are filled in by the constructor that takes the defaults mask
            val localConstructor: Constructor<JarvisCapaGenerateOneKeyStyleFileDTO> = this.constructorRef
                ?: JarvisCapaGenerateOneKeyStyleFileDTO::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits pick declared defaults, all null here, so the result matches the direct
            // path.
            return localConstructor.newInstance(fileId, index, type, duration, mask0, null)
        }

        /**
         * Null roots throw; null properties follow the writer's serializeNulls setting.
         */
        override fun toJson(writer: JsonWriter, value_: JarvisCapaGenerateOneKeyStyleFileDTO?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("fileId")
            nullableStringAdapter.toJson(writer, value_.fileId)
            writer.name("index")
            nullableIntAdapter.toJson(writer, value_.index)
            writer.name("type")
            nullableIntAdapter.toJson(writer, value_.type)
            writer.name("duration")
            nullableIntAdapter.toJson(writer, value_.duration)
            writer.endObject()
        }
    }
