/*
 * Adapter type for JarvisCapaStToolConfig: it keeps one helper for each of its two properties and
 * returns a fixed toString label.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class JarvisCapaStToolConfigJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaStToolConfig>() {
    private lateinit var options: Options
    private lateinit var jarvisCapaLicenseAdapter: GenericBase<JarvisCapaLicense>
    private lateinit var arrayOfJarvisCapaModelTestResourceAdapter: GenericBase<Array<JarvisCapaModelTestResource>>

    /**
     * The capacity of 44 is 21 prefix characters plus 22 name characters plus 1 for ')'.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("JarvisCapaStToolConfig").append(')') }
}
