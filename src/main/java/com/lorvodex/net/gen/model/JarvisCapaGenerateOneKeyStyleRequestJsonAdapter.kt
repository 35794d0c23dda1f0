/*
 * Converts JarvisCapaGenerateOneKeyStyleRequest to and from JSON with Moshi. fromJson reads
 * highlightStrategy through an Int delegate and fileInfos through an array adapter, which decodes
 * each element with the adapter Moshi resolves for JarvisCapaGenerateOneKeyStyleFileDTO. A two-bit
 * mask records which keys appeared and chooses between the direct constructor and the cached
 * synthetic defaults constructor. toJson writes both properties in order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JarvisCapaGenerateOneKeyStyleRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisCapaGenerateOneKeyStyleRequest>() {
        /**
         * Index 0 and 1 here select the branches and mask bits below.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("highlightStrategy", "fileInfos")

        private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "highlightStrategy")

        /**
         * Types.arrayOf builds the generic array type, so Moshi returns an array adapter that
         * reads a JSON array element by element.
         */
        private val nullableArrayOfJarvisCapaGenerateOneKeyStyleFileDTOAdapter:
            JsonAdapter<Array<JarvisCapaGenerateOneKeyStyleFileDTO>?> =
            moshi.adapter(Types.arrayOf(JarvisCapaGenerateOneKeyStyleFileDTO::class.java), emptySet(), "fileInfos")

        @Volatile
        private var constructorRef: Constructor<JarvisCapaGenerateOneKeyStyleRequest>? = null

        override fun toString(): String =
            buildString(58) { append("GeneratedJsonAdapter(JarvisCapaGenerateOneKeyStyleRequest)") }

        /**
         * Unknown keys are skipped; a JSON null for fileInfos counts as present and yields a null
         * array.
         */
        override fun fromJson(reader: JsonReader): JarvisCapaGenerateOneKeyStyleRequest {
            var highlightStrategy: Int? = null
            var fileInfos: Array<JarvisCapaGenerateOneKeyStyleFileDTO>? = null
            // A cleared bit marks a property that was present in the JSON
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        highlightStrategy = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 0).inv()
                    }
                    1 -> {
                        fileInfos = nullableArrayOfJarvisCapaGenerateOneKeyStyleFileDTOAdapter.fromJson(reader)
                        mask0 = mask0 and (1 shl 1).inv()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Both keys give -1 shl 2, which is -4; a body with only highlightStrategy leaves -2
            // and uses the reflective constructor.
            if (mask0 == -1 shl 2) {
                return JarvisCapaGenerateOneKeyStyleRequest(highlightStrategy, fileInfos)
            }
            // Missing properties are filled in by the constructor that takes the defaults mask
            val localConstructor: Constructor<JarvisCapaGenerateOneKeyStyleRequest> = this.constructorRef
                ?: JarvisCapaGenerateOneKeyStyleRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Array<JarvisCapaGenerateOneKeyStyleFileDTO>::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The set bits select defaults, which are null for both properties.
            return localConstructor.newInstance(highlightStrategy, fileInfos, mask0, null)
        }

        override fun toJson(writer: JsonWriter, value_: JarvisCapaGenerateOneKeyStyleRequest?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("highlightStrategy")
            nullableIntAdapter.toJson(writer, value_.highlightStrategy)
            writer.name("fileInfos")
            nullableArrayOfJarvisCapaGenerateOneKeyStyleFileDTOAdapter.toJson(writer, value_.fileInfos)
            writer.endObject()
        }
    }
