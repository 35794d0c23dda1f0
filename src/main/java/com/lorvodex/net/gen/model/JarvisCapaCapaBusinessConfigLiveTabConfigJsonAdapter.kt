package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaCapaBusinessConfigLiveTabConfigJsonAdapter(moshi: AdapterRegistry) : GenericBase<JarvisCapaCapaBusinessConfigLiveTabConfig>() {
    private lateinit var options: JsonOptions
    private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
    /**
     * Volatile, so a cached constructor is visible across threads. It stays null until first
     * cached.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaBusinessConfigLiveTabConfig>? = null
    /**
     * 63 is the text's length: 21 + 41 + 1.
     */
    override fun toString(): String = HashUtils.withCapacity(63, "GeneratedJsonAdapter(JarvisCapaCapaBusinessConfigLiveTabConfig)")
}
