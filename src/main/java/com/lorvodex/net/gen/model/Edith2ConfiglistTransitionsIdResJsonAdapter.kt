/*
 * Declares the JSON adapter type for Edith2ConfiglistTransitionsIdRes on GenericBase, with read
 * options, one adapter for each nested model and a cached constructor reference.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistTransitionsIdResJsonAdapter(
        moshi: Moshi
    ) : GenericBase<Edith2ConfiglistTransitionsIdRes>() {

	private lateinit var options: Options

    /**
     * These nested adapters handle the result and transition fields, so their JSON is read by
     * those models' own adapter types.
     */
    private lateinit var nullableEdith2CreateResultCommonResultAdapter: GenericBase<Edith2CreateResultCommonResult?>
    private lateinit var nullableEdith2ConfiglistTransitionAdapter: GenericBase<Edith2ConfiglistTransition?>

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistTransitionsIdRes>? = null

    /**
     * The capacity of 54 is the exact text length: 21 for the prefix, 32 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(Edith2ConfiglistTransitionsIdRes)") }

}
