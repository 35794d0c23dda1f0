/*
 * Moshi adapter type for JarvisCapaTitleFont, holding an Options slot and one delegate slot per
 * property type: BigDecimal, String and JarvisFontStyleDto array.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class JarvisCapaTitleFontJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaTitleFont>() {

    private var options: Options? = null

    private var bigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

    private var stringAdapter: JsonAdapter<String?>? = null

    private var arrayOfJarvisFontStyleDtoAdapter: JsonAdapter<Array<JarvisFontStyleDto>?>? = null

    /**
     * The capacity of 41 is the label's exact length.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(JarvisCapaTitleFont)") }
}
