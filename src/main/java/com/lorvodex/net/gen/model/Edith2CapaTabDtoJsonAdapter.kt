/*
 * Declares the Moshi adapter type for the tab DTO, where one nullable-string delegate serves both
 * fields.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2CapaTabDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2CapaTabDto>() {

    private lateinit var options: Options

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<Edith2CapaTabDto>? = null

    /**
     * 38 is the 21-character prefix, plus the 16-character type name, plus the closing
     * parenthesis.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2CapaTabDto")
        append(')')
    }
}
