package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistBannerDtoJsonAdapter(moshi: c_2) :
    a_2<Edith2ConfiglistBannerDto>() {

    private lateinit var options: b_2

    private lateinit var nullableBigDecimalAdapter: a_2<BigDecimal?>

    private lateinit var nullableStringAdapter: a_2<String?>

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistBannerDto>? = null
    /**
     * 47 is 21 for the prefix, 25 for the name and 1 for the closing ')'.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistBannerDto").append(')') }
}
