package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** ADAPTER FOR [the JarvisCapaGetFontStylesResponse][JarvisCapaGetFontStylesResponse] MODEL */
class JarvisCapaGetFontStylesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaGetFontStylesResponse>() {
    private var options: JsonReader.Options? = null
    private var nullableArrayOfJarvisCapaMediaVideoFontDtoAdapter: JsonAdapter<Array<JarvisCapaMediaVideoFontDto>?>? =
        null
    /**
     * Volatile so that a constructor cached on one thread is visible on others.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaGetFontStylesResponse>? = null

    /**
     * 53 is the exact length: a 21-character prefix, a 31-character name and ')'.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(JarvisCapaGetFontStylesResponse").append(')')
    }
}
