package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistSubLimitV4JsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistSubLimitV4>() {
  private var options: Options? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>? = null

  private var nullableStringAdapter: JsonAdapter<String>? = null

  /**
   * Volatile, so a constructor reference stored by one thread is seen by every other thread.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSubLimitV4>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSubLimitV4)"
}
