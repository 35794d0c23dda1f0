/*
 * Declares the JSON adapter type for Edith2ConfiglistTransitionsDTO on GenericBase, with read
 * options, value adapters and a cached constructor reference.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistTransitionsDTOJsonAdapter(
        moshi: Moshi
    ) : GenericBase<Edith2ConfiglistTransitionsDTO>() {

	private lateinit var options: Options

    /**
     * There is one adapter for each distinct field type of the DTO: BigDecimal, String and
     * Boolean, all nullable.
     */
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistTransitionsDTO>? = null

    /**
     * The capacity of 52 is the exact text length: 21 for the prefix, 30 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(Edith2ConfiglistTransitionsDTO)") }

}
