/*
 * Moshi parts for Edith2ConfiglistAiAsyncCancelRes: a single JSON key, request_id, matched to
 * requestId, plus a String adapter and a volatile constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistAiAsyncCancelResJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2ConfiglistAiAsyncCancelRes>() {
  private val options: Options = Options.of("request_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "requestId")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistAiAsyncCancelRes>? = null

  /**
   * 54 equals the length of the text: 21 for the prefix, 32 for the class name and 1 for the
   * closing bracket.
   */
  public override fun toString(): String =
      HashUtils.stringWithCapacity(54, "GeneratedJsonAdapter(Edith2ConfiglistAiAsyncCancelRes)")
}
