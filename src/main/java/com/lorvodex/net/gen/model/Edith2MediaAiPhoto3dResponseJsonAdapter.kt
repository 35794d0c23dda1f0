/*
 * Declares the Moshi adapter type for Edith2MediaAiPhoto3dResponse, with lateinit slots for the
 * name options, a BigDecimal delegate for status and a nullable array delegate for
 * Edith2MediaResponseMap results; toString gives its name.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MediaAiPhoto3dResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAiPhoto3dResponse>() {
    private lateinit var options: JsonReader.Options

    private lateinit var bigDecimalAdapter: JsonAdapter<BigDecimal>

    private lateinit var nullableArrayOfEdith2MediaResponseMapAdapter: JsonAdapter<Array<Edith2MediaResponseMap>?>

    @Volatile
    private var constructorRef: Constructor<Edith2MediaAiPhoto3dResponse>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAiPhoto3dResponse)"
}
