/*
 * Moshi adapter for the font descriptor, keeping its name table, String delegate and constructor
 * in fields that begin null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisFontStyleDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JarvisFontStyleDto>() {
    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    @Volatile
    private var constructorRef: Constructor<JarvisFontStyleDto>? = null

    /**
     * 40 equals the label's length: 21 for the prefix, 18 for the name and 1 for the bracket.
     */
    override fun toString(): String = HashUtils.buildWithCapacity(
        40,
        "GeneratedJsonAdapter(JarvisFontStyleDto)",
    )
}
