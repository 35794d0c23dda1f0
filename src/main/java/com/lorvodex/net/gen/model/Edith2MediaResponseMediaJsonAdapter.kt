/*
 * Declares a Moshi adapter for Edith2MediaResponseMedia, with slots for a name-options table and
 * delegate adapters for its BigDecimal and String properties. One String slot fits rawData, fileId
 * and url alike. The constructor cache is volatile.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MediaResponseMediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MediaResponseMedia>() {

    private var options: JsonReader.Options? = null
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>? = null
    private var nullableStringAdapter: JsonAdapter<String>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2MediaResponseMedia>? = null

    override fun toString(): String =
        HashUtils.build(46, "GeneratedJsonAdapter(Edith2MediaResponseMedia)")
}
