package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.math.BigDecimal

/**
 * Its adapters are non-null, and it caches no constructor.
 */
class JarvisCapaBgmJsonAdapter(moshi: AdapterRegistry) : GenericBase<JarvisCapaBgm>() {
    private lateinit var options: JsonOptions
    private lateinit var bigDecimalAdapter: GenericBase<BigDecimal>
    private lateinit var stringAdapter: GenericBase<String>
    /**
     * 35 is the text's length: 21 for "GeneratedJsonAdapter(", 13 for the name, 1 for ")".
     */
    override fun toString(): String = HashUtils.withCapacity(35, "GeneratedJsonAdapter(JarvisCapaBgm)")
}
