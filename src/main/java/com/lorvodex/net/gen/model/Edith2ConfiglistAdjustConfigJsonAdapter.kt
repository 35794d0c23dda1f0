/*
 * Holds the Moshi pieces for Edith2ConfiglistAdjustConfig: a fixed key list, one delegate adapter
 * per value type and a volatile constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class Edith2ConfiglistAdjustConfigJsonAdapter(moshi: Moshi) : GenericBase<Edith2ConfiglistAdjustConfig>() {
  /**
   * JsonReader.selectName returns a key's position in this list, 0 for id up to 8 for max_value,
   * so the order must not change.
   */
  private val options: Options = Options.of("id", "name", "weight", "icon_url", "resource_url", "resource_md5", "tier_sort", "min_value", "max_value")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistAdjustConfig>? = null

  /**
   * 50 is the text's length: 21 for the prefix, 28 for the class name and 1 for the bracket.
   */
  public override fun toString(): String = HashUtils.stringWithCapacity(50, "GeneratedJsonAdapter(Edith2ConfiglistAdjustConfig)")
}
