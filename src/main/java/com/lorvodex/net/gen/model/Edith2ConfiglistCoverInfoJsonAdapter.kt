package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistCoverInfoJsonAdapter(moshi: c_2) :
        a_2<Edith2ConfiglistCoverInfo>() {

    private lateinit var options: b_2
    /**
     * The String adapter is non-null for the required coverId, unlike the nullable adapters below.
     */
    private var stringAdapter: a_2<String>? = null
    private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null
    private var nullableArrayOfDoubleAdapter: a_2<Array<Double>?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCoverInfo>? = null

    override fun toString(): String {
        // 47 = 21 prefix + 25 name + 1 bracket.
        return HashUtils.buildWithCapacity(47 , "GeneratedJsonAdapter(Edith2ConfiglistCoverInfo)")
    }
}
