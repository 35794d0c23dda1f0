package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor

class InlineObject12JsonAdapter(
  moshi: c_2
) : a_2<InlineObject12>() {
  /**
   * Order mirrors InlineObject12, not InlineObject10: idfa is second here but sixth there, so
   * positions cannot be shared between the two lists.
   */
  private val options: b_2 = b_2.of(
      "token",
      "idfa",
      "idfv",
      "androidId",
      "channel",
      "gwAuth",
      "ruleId",
      "afterRegister",
      "acctGroupId",
      "source",
      "imei",
      "imeiEncrypted",
      "pasteboard",
      "category",
      "oaid",
      "androidVersion",
      "mac",
      "attributionId",
      "gaid")

  private val stringAdapter: a_2<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  private val nullableStringAdapter: a_2<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "idfa")

  private val nullableIntAdapter: a_2<Int?> = moshi.adapter<Int?>(Int::class.java,
      emptySet(), "ruleId")

  private val nullableBooleanAdapter: a_2<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.java, emptySet(), "afterRegister")

  @Volatile
  private var constructorRef: Constructor<InlineObject12>? = null

  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject12)")
}
