/*
 * Builds the key table and delegate adapters for Edith2PasserMediaMedias, matching the
 * Edith2PasserMediaMedia adapter key for key. The BigDecimal lookup needs an adapter registered on
 * the given Moshi, since Moshi's built-ins do not cover BigDecimal.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class Edith2PasserMediaMediasJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2PasserMediaMedias>() {
  private val options: Options

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

  private val nullableStringAdapter: JsonAdapter<String?>

  @Volatile
  private var constructorRef: Constructor<Edith2PasserMediaMedias>? = null

  init {
    // Indices run 0 type, 1 raw_data, 2 fileId, 3 url, in this order.
    options = Options.of("type", "raw_data", "fileId", "url")
    val types = emptySet<Annotation>()

    nullableBigDecimalAdapter =
        moshi.adapter(BigDecimal::class.java, types, "type")
    // One String adapter serves raw_data, fileId and url alike.
    nullableStringAdapter =
        moshi.adapter(String::class.java, types, "rawData")
  }

  public override fun toString() = HashUtils.k(45, "GeneratedJsonAdapter(Edith2PasserMediaMedias)")
}
