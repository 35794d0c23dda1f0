package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor

class InlineObject10JsonAdapter(
  moshi: c_2
) : a_2<InlineObject10>() {
  /**
   * Names follow InlineObject10's property order, so keep both lists in step when adding or moving
   * a field.
   */
  private val options: b_2 = b_2.of(
      "token",
      "opToken",
      "operator",
      "phoneOperator",
      "md5",
      "idfa",
      "idfv",
      "androidId",
      "channel",
      "gaid",
      "oaid",
      "pasteboard",
      "category",
      "androidVersion",
      "mac",
      "attributionId",
      "imeiEncrypted",
      "ruleId",
      "afterRegister",
      "acctGroupId",
      "source")

  private val stringAdapter: a_2<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  private val nullableStringAdapter: a_2<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "phoneOperator")

  private val nullableIntAdapter: a_2<Int?> = moshi.adapter<Int?>(Int::class.java,
      emptySet(), "ruleId")

  private val nullableBooleanAdapter: a_2<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.java, emptySet(), "afterRegister")

  @Volatile
  private var constructorRef: Constructor<InlineObject10>? = null

  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject10)")
}
