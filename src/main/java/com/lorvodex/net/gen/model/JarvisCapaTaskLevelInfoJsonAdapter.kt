/*
 * Adapter type for JarvisCapaTaskLevelInfo: its five String? properties share one helper, its two
 * BigDecimal? properties share another, and toString returns a fixed label.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaTaskLevelInfoJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaTaskLevelInfo>() {
    private lateinit var options: Options
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaTaskLevelInfo>? = null

    /**
     * The capacity of 45 is 21 prefix characters plus 23 name characters plus 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append(
                "JarvisCapaTaskLevelInfo").append(')')
    }
}
