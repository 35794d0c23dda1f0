/*
 * Declares the Moshi adapter type for Edith2MediaAIMomentDemoDisplayinfo, holding lateinit slots
 * for the name options and for the String, BigDecimal and cover-info delegates; toString reports
 * the adapter's name.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class Edith2MediaAIMomentDemoDisplayinfoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentDemoDisplayinfo>() {
    private lateinit var options: JsonReader.Options

    private lateinit var stringAdapter: JsonAdapter<String>

    private lateinit var bigDecimalAdapter: JsonAdapter<BigDecimal>

    private lateinit var edith2MediaAIMomentCoverInfoAdapter: JsonAdapter<Edith2MediaAIMomentCoverInfo>


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentDemoDisplayinfo)"
}
