package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.math.BigDecimal

class JarvisCapaTitleFontJsonAdapter(moshi: c_2) : a_2<JarvisCapaTitleFont>() {

    private var options: b_2? = null

    private var bigDecimalAdapter: a_2<BigDecimal?>? = null

    private var stringAdapter: a_2<String?>? = null

    private var arrayOfJarvisFontStyleDtoAdapter: a_2<Array<JarvisFontStyleDto>?>? = null

    /**
     * Capacity 41 equals the label length: 20 for GeneratedJsonAdapter, 19 for the class name, two
     * for parentheses.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(JarvisCapaTitleFont)") }
}
