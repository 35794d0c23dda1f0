package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistCardHashDTOJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistCardHashDTO>() {

    private lateinit var options: Options
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null
    private var nullableEdith2ConfiglistOneKeyFileDTOAdapter:
            JsonAdapter<Edith2ConfiglistOneKeyFileDTO?>? = null
    private var nullableEdith2ConfiglistTransitionsDTOAdapter:
            JsonAdapter<Edith2ConfiglistTransitionsDTO?>? = null
    private var nullableEdith2ConfiglistOneKeyStyleResourceDtoAdapter:
            JsonAdapter<Edith2ConfiglistOneKeyStyleResourceDto?>? = null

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
