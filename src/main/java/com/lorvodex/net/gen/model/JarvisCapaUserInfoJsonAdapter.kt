package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaUserInfoJsonAdapter(
    moshi: c_2,
) : a_2<JarvisCapaUserInfo>() {
    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

    private var nullableBooleanAdapter: a_2<Boolean?>? = null

    @Volatile
    private var constructorRef: Constructor<JarvisCapaUserInfo>? = null

    /**
     * 40 is the exact length of the returned text: 21 + 18 + 1.
     */
    override fun toString(): String = HashUtils.buildWithCapacity(40, "GeneratedJsonAdapter(JarvisCapaUserInfo)")
}
