/*
 * Moshi JSON adapter type for JarvisCapaTexts, with a slot for a reusable Options name table, a
 * cached constructor reference and one delegate adapter slot per distinct property type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaTextsJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaTexts>() {

    /**
     * Volatile, so a Constructor written by one thread is seen by other threads that share this
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaTexts>? = null

    private var options: Options? = null

    private var nullableJarvisCapaTitleFontAdapter: JsonAdapter<JarvisCapaTitleFont?>? = null

    private var nullableJarvisCapaEffectFontAdapter: JsonAdapter<JarvisCapaEffectFont?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

    private var nullableArrayOfStringAdapter: JsonAdapter<Array<String>?>? = null

    private var nullableArrayOfJarvisCapaEffectFontAdapter: JsonAdapter<Array<JarvisCapaEffectFont>?>? = null

    /**
     * The capacity of 37 equals the label's length, so the builder never has to grow.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(JarvisCapaTexts)") }
}
