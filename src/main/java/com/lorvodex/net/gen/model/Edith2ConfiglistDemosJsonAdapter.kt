package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistDemosJsonAdapter(moshi: c_2) : a_2<Edith2ConfiglistDemos>() {

    private lateinit var options: b_2
    private var stringAdapter: a_2<String>? = null
    private var arrayOfEdith2ConfiglistMaterialListAdapter:
            a_2<Array<Edith2ConfiglistMaterialList>>? = null
    private var edith2ConfiglistDemoDisplayinfoAdapter:
            a_2<Edith2ConfiglistDemoDisplayinfo>? = null
    /**
     * This one nullable BigDecimal adapter field matches the type of both demoExpiredTime and
     * outputDemoType.
     */
    private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistDemos>? = null

    override fun toString(): String {
        // Capacity 43 equals the text length: 21 for the prefix, 21 for the class name, 1 for the
        // bracket.
        return HashUtils.buildWithCapacity(43 , "GeneratedJsonAdapter(Edith2ConfiglistDemos)")
    }
}
