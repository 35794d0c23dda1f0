/*
 * Adapter type for JarvisCapaSpecialAdjustParamDto: its fields hold one helper for each distinct
 * property type, and its one shown behaviour is a fixed toString label.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JarvisCapaSpecialAdjustParamDtoJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaSpecialAdjustParamDto>() {
    private lateinit var options: Options
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableDoubleAdapter: GenericBase<Double?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaSpecialAdjustParamDto>? = null

    /**
     * The capacity of 53 is 21 prefix characters plus 31 name characters plus the closing paren,
     * so the builder never has to grow.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(").append("JarvisCapaSpecialAdjustParamDto").append(')') }
}
