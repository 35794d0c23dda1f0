package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils

/**
 * Unlike the InlineObject10 and InlineObject12 adapters, no constructor field is kept;
 * InlineObject11 declares no default values.
 */
class InlineObject11JsonAdapter(
  moshi: c_2
) : a_2<InlineObject11>() {
  private val options: b_2 = b_2.of("key", "value")

  private val stringAdapter: a_2<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  private val intAdapter: a_2<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "value")

  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject11)")
}
