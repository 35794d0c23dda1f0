package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.math.BigDecimal

class Edith2ConfiglistDemoDisplayinfoJsonAdapter(moshi: c_2) :
        a_2<Edith2ConfiglistDemoDisplayinfo>() {

    /**
     * There is no cached constructor field here, because the model has no default values.
     */
    private lateinit var options: b_2
    private var stringAdapter: a_2<String>? = null
    private var bigDecimalAdapter: a_2<BigDecimal>? = null
    private var edith2ConfiglistCoverInfoAdapter: a_2<Edith2ConfiglistCoverInfo>? = null

    override fun toString(): String {
        // 53 = 21 prefix + 31 name + 1 bracket.
        return HashUtils.buildWithCapacity(53 , "GeneratedJsonAdapter(Edith2ConfiglistDemoDisplayinfo)")
    }
}
