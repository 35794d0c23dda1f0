/*
 * Prepares the key table and one delegate adapter for Edith2PasserMediaFeature's two JSON keys,
 * int32_array and fp64_array.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class Edith2PasserMediaFeatureJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2PasserMediaFeature>() {
  private val options: Options

  private val nullableArrayOfBigDecimalAdapter: JsonAdapter<Array<BigDecimal?>?>

  @Volatile
  private var constructorRef: Constructor<Edith2PasserMediaFeature>? = null

  init {
    // JsonReader.selectName against these options returns 0 for int32_array, 1 for fp64_array and
    // -1 for any other key.
    options = Options.of("int32_array", "fp64_array")
    val types = emptySet<Annotation>()

    // Both fields share the Array<BigDecimal?>? type, so this single adapter serves both; the
    // int32Array argument only labels lookup errors.
    nullableArrayOfBigDecimalAdapter =
        moshi.adapter(Array<BigDecimal?>::class.java, types, "int32Array")
  }

  public override fun toString() = HashUtils.k(46, "GeneratedJsonAdapter(Edith2PasserMediaFeature)")
}
