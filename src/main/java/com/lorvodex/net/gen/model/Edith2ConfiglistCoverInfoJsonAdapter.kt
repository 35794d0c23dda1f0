/*
 * Declares Moshi adapter state for Edith2ConfiglistCoverInfo. It has a name table and delegates
 * for a String, an optional decimal and an optional Double array, and all of them start unset.
 * toString returns HashUtils.buildWithCapacity's result for the adapter label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistCoverInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<Edith2ConfiglistCoverInfo>() {

    private lateinit var options: Options
    private var stringAdapter: JsonAdapter<String>? = null
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null
    private var nullableArrayOfDoubleAdapter: JsonAdapter<Array<Double>?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCoverInfo>? = null

    override fun toString(): String {
        return HashUtils.buildWithCapacity(47 , "GeneratedJsonAdapter(Edith2ConfiglistCoverInfo)")
    }
}
