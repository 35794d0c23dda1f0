package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistCardHashDTOJsonAdapter(moshi: c_2) : a_2<Edith2ConfiglistCardHashDTO>() {

    private lateinit var options: b_2
    private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null
    private var nullableEdith2ConfiglistOneKeyFileDTOAdapter:
            a_2<Edith2ConfiglistOneKeyFileDTO?>? = null
    private var nullableEdith2ConfiglistTransitionsDTOAdapter:
            a_2<Edith2ConfiglistTransitionsDTO?>? = null
    private var nullableEdith2ConfiglistOneKeyStyleResourceDtoAdapter:
            a_2<Edith2ConfiglistOneKeyStyleResourceDto?>? = null

    /**
     * Volatile so that a constructor stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCardHashDTO>? = null


    override fun toString(): String {
        // Capacity 49 equals the text length: a 21-character prefix, a 27-character class name and
        // the closing bracket.
        return HashUtils.buildWithCapacity(49 , "GeneratedJsonAdapter(Edith2ConfiglistCardHashDTO)")
    }
}
