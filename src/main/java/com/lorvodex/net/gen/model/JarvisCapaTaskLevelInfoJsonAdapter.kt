package com.lorvodex.net.gen.model

import app.base.GenericBase
import app.base.JsonOptions
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaTaskLevelInfoJsonAdapter(moshi: c_2) : GenericBase<JarvisCapaTaskLevelInfo>() {
    /**
     * A lateinit field throws if it is read before being assigned.
     */
    private lateinit var options: JsonOptions
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaTaskLevelInfo>? = null

    /**
     * Capacity 45 is the exact length: 21, plus 23 for the class name, plus 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append(
                "JarvisCapaTaskLevelInfo").append(')')
    }
}
