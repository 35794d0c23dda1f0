package com.lorvodex.net.gen.model

import app.base.GenericBase
import app.base.JsonOptions
import base.JsonRegistry
import text.StringUtils
import java.lang.reflect.Constructor

class UserProfileFollowingsResponseJsonAdapter(moshi: JsonRegistry) : GenericBase<UserProfileFollowingsResponse>() {
  /**
   * Volatile so a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileFollowingsResponse>? = null

  private lateinit var nullableArrayOfUserProfileFollowUserInfoAdapter: GenericBase<Array<UserProfileFollowUserInfo?>?>
  private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
  private lateinit var nullableStringAdapter: GenericBase<String?>
  private lateinit var options: JsonOptions

  /**
   * 51 matches this label's character count; keep them in step if renamed.
   */
  override fun toString(): String = StringUtils.build(51, "GeneratedJsonAdapter(UserProfileFollowingsResponse)")
}
