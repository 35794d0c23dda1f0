/*
 * Declares a Moshi-backed adapter type for JarvisCapaBgm with an options field, BigDecimal and
 * String adapter fields, and a toString label built through HashUtils.withCapacity.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.math.BigDecimal

class JarvisCapaBgmJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaBgm>() {
    private lateinit var options: Options
    private lateinit var bigDecimalAdapter: GenericBase<BigDecimal>
    private lateinit var stringAdapter: GenericBase<String>
    /**
     * The 35 equals the label's length: 21 characters for "GeneratedJsonAdapter(", 13 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = HashUtils.withCapacity(35, "GeneratedJsonAdapter(JarvisCapaBgm)")
}
