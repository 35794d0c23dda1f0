/*
 * Declares Moshi adapter state for Edith2ConfiglistDemoDisplayinfo. It has a name table and
 * delegates typed for non-null strings, decimals and the nested cover info, all starting unset.
 * toString returns HashUtils.buildWithCapacity's result for the adapter label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.math.BigDecimal

class Edith2ConfiglistDemoDisplayinfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<Edith2ConfiglistDemoDisplayinfo>() {

    private lateinit var options: Options
    private var stringAdapter: JsonAdapter<String>? = null
    private var bigDecimalAdapter: JsonAdapter<BigDecimal>? = null
    private var edith2ConfiglistCoverInfoAdapter: JsonAdapter<Edith2ConfiglistCoverInfo>? = null

    override fun toString(): String {
        return HashUtils.buildWithCapacity(53 , "GeneratedJsonAdapter(Edith2ConfiglistDemoDisplayinfo)")
    }
}
