/*
 * Declares the JSON adapter type for Edith2ConfiglistTopics on GenericBase, holding read options,
 * a nullable-string adapter and a cached constructor reference.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistTopicsJsonAdapter(
        moshi: Moshi
    ) : GenericBase<Edith2ConfiglistTopics>() {

	private lateinit var options: Options

    private lateinit var nullableStringAdapter: GenericBase<String?>

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistTopics>? = null

    /**
     * The capacity of 44 is the exact text length: 21 characters of prefix, 22 of type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(Edith2ConfiglistTopics)") }

}
