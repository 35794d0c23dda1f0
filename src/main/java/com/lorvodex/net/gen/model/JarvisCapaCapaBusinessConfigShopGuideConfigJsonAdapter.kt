/*
 * Declares the Moshi-backed adapter type for the shop-guide settings. A BigDecimal adapter serves
 * shopGuide, one String adapter serves both the title and the link, and a volatile field caches a
 * constructor reference.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaCapaBusinessConfigShopGuideConfigJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaCapaBusinessConfigShopGuideConfig>() {
    private lateinit var options: Options
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
    private lateinit var nullableStringAdapter: GenericBase<String?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaBusinessConfigShopGuideConfig>? = null
    /**
     * The 65 equals the label's length: 21 characters for "GeneratedJsonAdapter(", 43 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = HashUtils.withCapacity(65, "GeneratedJsonAdapter(JarvisCapaCapaBusinessConfigShopGuideConfig)")
}
