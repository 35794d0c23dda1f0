/*
 * Declares a Moshi adapter for JarvisCapaLicense with null options and a null String adapter typed
 * for non-null values.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/** ADAPTER FOR [the JarvisCapaLicense][JarvisCapaLicense] MODEL */
class JarvisCapaLicenseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaLicense>() {
    private var options: JsonReader.Options? = null
    private var stringAdapter: JsonAdapter<String>? = null

    /**
     * 39 matches the output: 21 prefix, 17 name, 1 parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(JarvisCapaLicense").append(')')
    }
}
