package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBodyJsonAdapter(moshi: c_2):
    a_2<Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody>() {

    private lateinit var options: b_2

    private lateinit var nullableStringAdapter: a_2<String>

    private lateinit var nullableBigDecimalAdapter: a_2<BigDecimal>

    /**
     * Kept separate from nullableBigDecimalAdapter because pageSize is Int? while imageTemplateId
     * is BigDecimal?.
     */
    private lateinit var nullableIntAdapter: a_2<Int>

    /**
     * Volatile, so a Constructor cached on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody)"
}
