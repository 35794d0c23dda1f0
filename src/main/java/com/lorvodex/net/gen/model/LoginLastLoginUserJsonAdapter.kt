/*
 * Moshi adapter for LoginLastLoginUser, with slots for name options, a reflected constructor and
 * one nullable String adapter.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class LoginLastLoginUserJsonAdapter(moshi: Moshi) : JsonAdapter<LoginLastLoginUser>() {
  @Volatile
  private var constructorRef: Constructor<LoginLastLoginUser>? = null

  private var options: JsonReader.Options? = null

  /**
   * Serves userId, nickname and avatar alike, since all three are String?.
   */
  private var nullableStringAdapter: JsonAdapter<String?>? = null

  public override fun toString(): String =
      buildString(40) { append("GeneratedJsonAdapter(LoginLastLoginUser)") }
}
