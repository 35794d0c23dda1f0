package com.lorvodex.net.gen.model

import app.base.GenericBase
import app.base.JsonOptions
import app.base.c_2
import java.lang.reflect.Constructor

class JarvisCapaSpecialAdjustParamDtoJsonAdapter(moshi: c_2) : GenericBase<JarvisCapaSpecialAdjustParamDto>() {
    private lateinit var options: JsonOptions
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableDoubleAdapter: GenericBase<Double?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaSpecialAdjustParamDto>? = null

    /**
     * Capacity 53 is the exact length: 21 for "GeneratedJsonAdapter(", 31 for the class name, 1
     * for ')'.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(").append("JarvisCapaSpecialAdjustParamDto").append(')') }
}
