/*
 * Declares the state for a Moshi adapter of Edith2ConfiglistTabGuideConfig. It holds a
 * name-options field and delegate adapters for BigDecimal and for arrays of
 * Edith2TabGuideMaterial, all starting as null, plus a fixed toString label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistTabGuideConfigJsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistTabGuideConfig>() {
  private var options: Options? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>? = null

  private var nullableArrayOfEdith2TabGuideMaterialAdapter: JsonAdapter<Array<Edith2TabGuideMaterial>>? =
      null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTabGuideConfig>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTabGuideConfig)"
}
