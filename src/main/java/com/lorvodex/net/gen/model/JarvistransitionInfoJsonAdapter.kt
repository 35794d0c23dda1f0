/*
 * Moshi adapter for JarvistransitionInfo, with slots for name options, a reflected constructor,
 * and one nullable adapter for each value type: Int, String and Boolean.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvistransitionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JarvistransitionInfo>() {
  @Volatile
  private var constructorRef: Constructor<JarvistransitionInfo>? = null

  private var options: JsonReader.Options? = null

  /**
   * Covers five properties: id, duration, orderIdx, rmmsId and ability.
   */
  private var nullableIntAdapter: JsonAdapter<Int?>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * Covers only costDuration.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

  public override fun toString(): String =
      buildString(42) { append("GeneratedJsonAdapter(JarvistransitionInfo)") }
}
