package com.lorvodex.net.gen.model

import app.base.GenericBase
import app.base.JsonOptions
import base.JsonRegistry
import text.StringUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class UserProfileUserLiveInfoJsonAdapter(moshi: JsonRegistry) : GenericBase<UserProfileUserLiveInfo>() {
  /**
   * Volatile so a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileUserLiveInfo>? = null

  private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
  private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
  private lateinit var nullableIntAdapter: GenericBase<Int?>
  private lateinit var nullableStringAdapter: GenericBase<String?>
  private lateinit var options: JsonOptions

  /**
   * 45 matches this label's character count; keep them in step if renamed.
   */
  override fun toString(): String = StringUtils.build(45, "GeneratedJsonAdapter(UserProfileUserLiveInfo)")
}
