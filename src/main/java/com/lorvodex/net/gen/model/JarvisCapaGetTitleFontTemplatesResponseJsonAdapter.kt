/*
 * Declares a Moshi adapter for JarvisCapaGetTitleFontTemplatesResponse whose reader options and
 * nested array adapter start as null; toString names the model it serves.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** ADAPTER FOR [the JarvisCapaGetTitleFontTemplatesResponse][JarvisCapaGetTitleFontTemplatesResponse] MODEL */
class JarvisCapaGetTitleFontTemplatesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaGetTitleFontTemplatesResponse>() {
    private var options: JsonReader.Options? = null
    private var nullableArrayOfJarvisCapaMediaTitleFontDtoAdapter: JsonAdapter<Array<JarvisCapaMediaTitleFontDto>?>? =
        null
    @Volatile
    private var constructorRef: Constructor<JarvisCapaGetTitleFontTemplatesResponse>? = null

    /**
     * Capacity 61 equals the length of the returned text: 21 prefix, 39 name, 1 parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(JarvisCapaGetTitleFontTemplatesResponse").append(')')
    }
}
