package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class InlineObject10JsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineObject10>() {
  /**
   * Names follow InlineObject10's property order, so keep both lists in step when adding or moving
   * a field.
   */
  private val options: Options = Options.of(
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

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "phoneOperator")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.java,
      emptySet(), "ruleId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.java, emptySet(), "afterRegister")

  @Volatile
  private var constructorRef: Constructor<InlineObject10>? = null

  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject10)")
}
