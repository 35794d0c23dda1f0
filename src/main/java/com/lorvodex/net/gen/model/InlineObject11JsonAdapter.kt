package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils

/**
 * Unlike the InlineObject10 and InlineObject12 adapters, no constructor field is kept;
 * InlineObject11 declares no default values.
 */
class InlineObject11JsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineObject11>() {
  private val options: Options = Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "value")

  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject11)")
}
