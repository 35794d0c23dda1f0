/*
 * Declares the Moshi adapter type for Edith2MediaAIMomentResponseStatus, with lateinit slots for
 * the name options and for Boolean, String and nullable BigDecimal delegates matching success,
 * message and code; toString gives its name.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * 状态信息
 *
 */
class Edith2MediaAIMomentResponseStatusJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentResponseStatus>() {
    private lateinit var options: JsonReader.Options

    private lateinit var booleanAdapter: JsonAdapter<Boolean>

    private lateinit var stringAdapter: JsonAdapter<String>

    private lateinit var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    @Volatile
    private var constructorRef: Constructor<Edith2MediaAIMomentResponseStatus>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentResponseStatus)"
}
