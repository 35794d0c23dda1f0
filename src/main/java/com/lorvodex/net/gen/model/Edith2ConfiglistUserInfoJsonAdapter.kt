/*
 * Declares the JSON adapter type for Edith2ConfiglistUserInfo on GenericBase, with read options, a
 * string adapter, a nullable-int adapter and a cached constructor reference.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistUserInfoJsonAdapter(
        moshi: Moshi
    ) : GenericBase<Edith2ConfiglistUserInfo>() {

	private lateinit var options: Options

    /**
     * A single adapter serves all four string fields.
     */
    private lateinit var stringAdapter: GenericBase<String>
    private lateinit var nullableIntAdapter: GenericBase<Int?>

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistUserInfo>? = null

    /**
     * The capacity of 46 is the exact text length: 21 for the prefix, 24 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(Edith2ConfiglistUserInfo)") }

}
