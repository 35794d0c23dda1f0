/*
 * Counterpart adapter for UserProfileFollowingsResponse; topicBoardEntry and hasMore share the one
 * nullable Boolean delegate.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class UserProfileFollowingsResponseJsonAdapter(moshi: Moshi) : GenericBase<UserProfileFollowingsResponse>() {
  @Volatile
  private var constructorRef: Constructor<UserProfileFollowingsResponse>? = null

  /**
   * Reading any of these lateinit fields before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var nullableArrayOfUserProfileFollowUserInfoAdapter: GenericBase<Array<UserProfileFollowUserInfo?>?>
  private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
  private lateinit var nullableStringAdapter: GenericBase<String?>
  private lateinit var options: Options

  /**
   * toString passes key 51 and the adapter label to HashUtils.build.
   */
  override fun toString(): String = HashUtils.build(51, "GeneratedJsonAdapter(UserProfileFollowingsResponse)")
}
