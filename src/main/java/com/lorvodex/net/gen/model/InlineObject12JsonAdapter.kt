package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class InlineObject12JsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineObject12>() {
  /**
   * Order mirrors InlineObject12, not InlineObject10: idfa is second here but sixth there, so
   * positions cannot be shared between the two lists.
   */
  private val options: Options = Options.of(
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

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "idfa")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.java,
      emptySet(), "ruleId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.java, emptySet(), "afterRegister")

  @Volatile
  private var constructorRef: Constructor<InlineObject12>? = null

  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject12)")
}
