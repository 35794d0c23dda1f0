/*
 * Declares the state for a Moshi adapter of Edith2ConfiglistTabGuideDTO. It holds a name-options
 * field and four delegate adapter fields, one each for BigDecimal, String, Boolean and arrays of
 * Edith2ConfiglistTabGuideConfig, all initially null, plus a fixed toString label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistTabGuideDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistTabGuideDTO>() {
  private var options: Options? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>? = null

  private var nullableStringAdapter: JsonAdapter<String>? = null

  private var nullableBooleanAdapter: JsonAdapter<Boolean>? = null

  private var nullableArrayOfEdith2ConfiglistTabGuideConfigAdapter:
      JsonAdapter<Array<Edith2ConfiglistTabGuideConfig>>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTabGuideDTO>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTabGuideDTO)"
}
