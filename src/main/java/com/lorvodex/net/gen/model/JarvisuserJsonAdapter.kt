/*
 * Moshi adapter for Jarvisuser, with slots for name options, a reflected constructor, and String
 * and Boolean adapters split by nullability.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisuserJsonAdapter(moshi: Moshi) : JsonAdapter<Jarvisuser>() {
  @Volatile
  private var constructorRef: Constructor<Jarvisuser>? = null

  private var options: JsonReader.Options? = null

  /**
   * Non-null String adapter, matching images, which has no default.
   */
  private var stringAdapter: JsonAdapter<String>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * Matches redOfficialVerified, a non-null Boolean with no default.
   */
  private var booleanAdapter: JsonAdapter<Boolean>? = null

  public override fun toString(): String =
      buildString(32) { append("GeneratedJsonAdapter(Jarvisuser)") }
}
