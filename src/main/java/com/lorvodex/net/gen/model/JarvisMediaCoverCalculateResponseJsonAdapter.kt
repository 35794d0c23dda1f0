package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisMediaCoverCalculateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JarvisMediaCoverCalculateResponse>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisMediaCoverCalculateResponse>? = null

  /**
   * A fixed label that never includes field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(JarvisMediaCoverCalculateResponse)"
}
