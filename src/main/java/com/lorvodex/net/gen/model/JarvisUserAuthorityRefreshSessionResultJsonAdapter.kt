/*
 * Moshi adapter for JarvisUserAuthorityRefreshSessionResult, with slots for JSON name options and
 * a non-null String adapter.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class JarvisUserAuthorityRefreshSessionResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisUserAuthorityRefreshSessionResult>() {
  private var options: JsonReader.Options? = null

  private var stringAdapter: JsonAdapter<String>? = null

  /**
   * Capacity 61 equals the label length, so the builder does not need to grow.
   */
  public override fun toString(): String =
      buildString(61) { append("GeneratedJsonAdapter(JarvisUserAuthorityRefreshSessionResult)") }
}
