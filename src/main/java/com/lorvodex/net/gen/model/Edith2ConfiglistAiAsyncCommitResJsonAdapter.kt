/*
 * Moshi parts for Edith2ConfiglistAiAsyncCommitRes, whose only key, async_request_id, belongs to
 * asyncRequestId and is handled by a nullable String adapter.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistAiAsyncCommitResJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2ConfiglistAiAsyncCommitRes>() {
  private val options: Options = Options.of("async_request_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "asyncRequestId")

  /**
   * Volatile, so a Constructor stored by one thread is seen by other threads; the slot starts as
   * null.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistAiAsyncCommitRes>? = null

  public override fun toString(): String =
      HashUtils.stringWithCapacity(54, "GeneratedJsonAdapter(Edith2ConfiglistAiAsyncCommitRes)")
}
