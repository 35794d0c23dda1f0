/*
 * Declares the Moshi-backed adapter type for the live-tab settings. It keeps one adapter field per
 * property type, Boolean, String and BigDecimal, each matching one property, and a volatile cached
 * constructor reference.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaCapaBusinessConfigLiveTabConfigJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaCapaBusinessConfigLiveTabConfig>() {
    private lateinit var options: Options
    private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaBusinessConfigLiveTabConfig>? = null
    /**
     * The 63 equals the label's length: 21 characters for "GeneratedJsonAdapter(", 41 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = HashUtils.withCapacity(63, "GeneratedJsonAdapter(JarvisCapaCapaBusinessConfigLiveTabConfig)")
}
