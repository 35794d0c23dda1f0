/*
 * Adapter for UserProfileUserLiveInfo; the three Boolean flags share one nullable Boolean
 * delegate, and startTime gets its own BigDecimal delegate.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class UserProfileUserLiveInfoJsonAdapter(moshi: Moshi) : GenericBase<UserProfileUserLiveInfo>() {
  /**
   * Starts null; volatile makes a stored constructor visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileUserLiveInfo>? = null

  private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
  private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
  private lateinit var nullableIntAdapter: GenericBase<Int?>
  private lateinit var nullableStringAdapter: GenericBase<String?>
  private lateinit var options: Options

  /**
   * Uses key 45 with HashUtils.build.
   */
  override fun toString(): String = HashUtils.build(45, "GeneratedJsonAdapter(UserProfileUserLiveInfo)")
}
