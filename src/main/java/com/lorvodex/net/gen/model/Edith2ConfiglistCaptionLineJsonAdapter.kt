package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistCaptionLineJsonAdapter(moshi: c_2) : a_2<Edith2ConfiglistCaptionLine>() {

    private lateinit var options: b_2
    private var nullableIntAdapter: a_2<Int?>? = null
    private var nullableStringAdapter: a_2<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCaptionLine>? = null


    override fun toString(): String {
        // Capacity 49 equals the text length: 21 for the prefix, 27 for the class name, 1 for the
        // bracket.
        return HashUtils.buildWithCapacity(49 , "GeneratedJsonAdapter(Edith2ConfiglistCaptionLine)")
    }
}
