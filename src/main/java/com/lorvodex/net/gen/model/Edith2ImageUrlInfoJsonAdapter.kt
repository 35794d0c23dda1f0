/*
 * Holds the key table for imageUrl and widthResolution and nullable String and BigDecimal adapter
 * slots that start as null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ImageUrlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ImageUrlInfo>() {

    /**
     * Positions give the selectName indices: 0 for imageUrl, 1 for widthResolution.
     */
    private var options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "widthResolution",
      )

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageUrlInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageUrlInfo)"
  }
