/*
 * Declares a Moshi adapter for JarvisCapaGoodInfo whose options and its String and BigDecimal
 * adapters start as null, and toString reports the model name.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/** ADAPTER FOR [the JarvisCapaGoodInfo][JarvisCapaGoodInfo] MODEL */
class JarvisCapaGoodInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaGoodInfo>() {
    private var options: JsonReader.Options? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null
    @Volatile
    private var constructorRef: Constructor<JarvisCapaGoodInfo>? = null

    /**
     * 40 is the result's exact length: 21 prefix, 18 name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(JarvisCapaGoodInfo").append(')')
    }
}
