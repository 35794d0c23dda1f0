/*
 * Moshi adapter type for JarvisBaseUserResponse whose init block, fromJson and toJson all throw
 * NullPointerException, so no adapter is constructed and no user JSON is handled. The four
 * lateinit adapter fields match the nullable types that the model's fifteen properties use, so one
 * String? adapter type covers all ten String properties.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JarvisBaseUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisBaseUserResponse>() {
  private lateinit var options: JsonReader.Options

  private lateinit var nullableStringAdapter: JsonAdapter<String?>

  /**
   * Typed Boolean?, the type of the model's three flag properties.
   */
  private lateinit var nullableBooleanAdapter: JsonAdapter<Boolean?>

  /**
   * Typed Int?, the type of the model's single Int property, redOfficialVerifyType.
   */
  private lateinit var nullableIntAdapter: JsonAdapter<Int?>

  private lateinit var nullableJarvisLiveUserStatusRespAdapter: JsonAdapter<JarvisLiveUserStatusResp?>

  @Volatile
  private var constructorRef: Constructor<JarvisBaseUserResponse>? = null

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Always throws instead of returning a user or null.
   */
  override fun fromJson(reader: JsonReader): JarvisBaseUserResponse? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: JarvisBaseUserResponse?) {
    throw NullPointerException()
  }

  /**
   * Capacity 44 is 21 prefix characters, 22 for the type name and 1 for ")".
   */
  public override fun toString(): String =
      buildString(44) { append("GeneratedJsonAdapter(JarvisBaseUserResponse)") }
}
