package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaTextsJsonAdapter(moshi: c_2) : a_2<JarvisCapaTexts>() {

    /**
     * Volatile so a reference assigned by one thread is seen by others; it stays null until
     * assigned.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaTexts>? = null

    private var options: b_2? = null

    private var nullableJarvisCapaTitleFontAdapter: a_2<JarvisCapaTitleFont?>? = null

    private var nullableJarvisCapaEffectFontAdapter: a_2<JarvisCapaEffectFont?>? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

    private var nullableArrayOfStringAdapter: a_2<Array<String>?>? = null

    private var nullableArrayOfJarvisCapaEffectFontAdapter: a_2<Array<JarvisCapaEffectFont>?>? = null

    /**
     * Capacity 37 equals the label length: 20 for GeneratedJsonAdapter, 15 for the class name, two
     * for parentheses.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(JarvisCapaTexts)") }
}
