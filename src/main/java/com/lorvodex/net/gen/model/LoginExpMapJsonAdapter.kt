/*
 * Moshi adapter for LoginExpMap, with slots for name options, a reflected constructor and one
 * nullable BigDecimal adapter.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class LoginExpMapJsonAdapter(moshi: Moshi) : JsonAdapter<LoginExpMap>() {
  @Volatile
  private var constructorRef: Constructor<LoginExpMap>? = null

  private var options: JsonReader.Options? = null

  /**
   * One adapter type covers all five properties, since each is BigDecimal?.
   */
  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  public override fun toString(): String =
      buildString(33) { append("GeneratedJsonAdapter(LoginExpMap)") }
}
