/*
 * Declares the Moshi adapter type for Edith2MediaReasonMap, with lateinit slots for the name
 * options, a String delegate for demoId and a nullable String delegate for reason; toString gives
 * its name.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2MediaReasonMapJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaReasonMap>() {
    private lateinit var options: JsonReader.Options

    private lateinit var stringAdapter: JsonAdapter<String>

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<Edith2MediaReasonMap>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaReasonMap)"
}
