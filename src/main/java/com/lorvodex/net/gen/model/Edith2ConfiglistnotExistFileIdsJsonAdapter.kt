/*
 * Declares the JSON adapter type for Edith2ConfiglistnotExistFileIds on GenericBase, holding read
 * options and a string-array adapter.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class Edith2ConfiglistnotExistFileIdsJsonAdapter(
        moshi: Moshi
    ) : GenericBase<Edith2ConfiglistnotExistFileIds>() {

	private lateinit var options: Options

    private lateinit var arrayOfStringAdapter: GenericBase<Array<String>>

    /**
     * The capacity of 53 is the exact text length: 21 for the prefix, 31 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(Edith2ConfiglistnotExistFileIds)") }

}
