/*
 * Declares the JSON adapter type for Edith2ConfiglistUserResumeRes on GenericBase, holding read
 * options and one adapter for each field type.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class Edith2ConfiglistUserResumeResJsonAdapter(
        moshi: Moshi
    ) : GenericBase<Edith2ConfiglistUserResumeRes>() {

	private lateinit var options: Options

    private lateinit var bigDecimalAdapter: GenericBase<BigDecimal>
    private lateinit var stringAdapter: GenericBase<String>

    /**
     * The capacity of 51 is the exact text length: 21 for the prefix, 29 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(Edith2ConfiglistUserResumeRes)") }

}
