package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaCapaBusinessConfigShopGuideConfigJsonAdapter(moshi: AdapterRegistry) : GenericBase<JarvisCapaCapaBusinessConfigShopGuideConfig>() {
    private lateinit var options: JsonOptions
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
    private lateinit var nullableStringAdapter: GenericBase<String?>
    /**
     * Null until cached. Volatile makes the cached value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaBusinessConfigShopGuideConfig>? = null
    /**
     * 65 is the text's length: 21 + 43 + 1.
     */
    override fun toString(): String = HashUtils.withCapacity(65, "GeneratedJsonAdapter(JarvisCapaCapaBusinessConfigShopGuideConfig)")
}
