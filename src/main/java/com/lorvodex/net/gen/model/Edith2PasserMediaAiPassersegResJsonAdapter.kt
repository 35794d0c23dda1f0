/*
 * Prepares, at construction, the key table and two delegate adapters for
 * Edith2PasserMediaAiPassersegRes: a nullable BigDecimal adapter for the code key and an array
 * adapter for the results key. Both lookups run in init, so a Moshi that lacks either adapter
 * fails when this class is built rather than on first use.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class Edith2PasserMediaAiPassersegResJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2PasserMediaAiPassersegRes>() {
  private val options: Options

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

  private val nullableArrayOfEdith2PasserMediaResultAdapter: JsonAdapter<Array<Edith2PasserMediaResult>?>

  @Volatile
  private var constructorRef: Constructor<Edith2PasserMediaAiPassersegRes>? = null

  init {
    options = Options.of("code", "results")
    val types = emptySet<Annotation>()

    nullableBigDecimalAdapter =
        moshi.adapter(BigDecimal::class.java, types, "code")
    nullableArrayOfEdith2PasserMediaResultAdapter =
        moshi.adapter(
            Array<Edith2PasserMediaResult>::class.java, types, "results")
  }

  /**
   * The returned text comes from HashUtils.k applied to a number and the literal, not from the
   * literal itself.
   */
  public override fun toString() = HashUtils.k(53, "GeneratedJsonAdapter(Edith2PasserMediaAiPassersegRes)")
}
