/*
 * Prepares, when constructed, the key table and two delegate adapters for Edith2PasserMediaMedia:
 * a BigDecimal adapter for type and one String adapter shared by the three text keys.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class Edith2PasserMediaMediaJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2PasserMediaMedia>() {
  private val options: Options

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

  private val nullableStringAdapter: JsonAdapter<String?>

  @Volatile
  private var constructorRef: Constructor<Edith2PasserMediaMedia>? = null

  init {
    // selectName yields 0 for type, 1 for raw_data, 2 for fileId and 3 for url; the keys mix snake
    // and camel case.
    options = Options.of("type", "raw_data", "fileId", "url")
    val types = emptySet<Annotation>()

    nullableBigDecimalAdapter =
        moshi.adapter(BigDecimal::class.java, types, "type")
    // Shared by rawData, fileId and url; the rawData label only names the field in lookup errors.
    nullableStringAdapter =
        moshi.adapter(String::class.java, types, "rawData")
  }

  public override fun toString() = HashUtils.k(44, "GeneratedJsonAdapter(Edith2PasserMediaMedia)")
}
