package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistCopywriting2tabJsonAdapter(moshi: c_2) :
        a_2<Edith2ConfiglistCopywriting2tab>() {

    private lateinit var options: b_2
    private var nullableStringAdapter: a_2<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCopywriting2tab>? = null


    override fun toString(): String {
        // Capacity 53 equals the text length: 21 for the prefix, 31 for the class name, 1 for the
        // bracket.
        return HashUtils.buildWithCapacity(53 , "GeneratedJsonAdapter(Edith2ConfiglistCopywriting2tab)")
    }
}
