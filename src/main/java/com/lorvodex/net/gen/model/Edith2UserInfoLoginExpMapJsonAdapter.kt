/*
 * Adapter for Edith2UserInfoLoginExpMap built on GenericBase. A single nullable BigDecimal adapter
 * field fits all five properties, because they share one type; it sits beside a name-option set
 * and a constructor reference, all starting null.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("DEPRECATION")
public class Edith2UserInfoLoginExpMapJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2UserInfoLoginExpMap>() {
  private var options: Options? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2UserInfoLoginExpMap>? = null

  /**
   * The capacity of 47 equals the label length: 22 wrapper characters plus 25 for the class name.
   */
  override public fun toString(): String =
      buildString(47) { append("GeneratedJsonAdapter(Edith2UserInfoLoginExpMap)") }
}
