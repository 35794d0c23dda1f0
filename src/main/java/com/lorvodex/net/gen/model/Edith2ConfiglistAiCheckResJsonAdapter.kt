/*
 * Moshi parts for Edith2ConfiglistAiCheckRes: the keys check_status and ai_json, and one adapter
 * each for the Int and the String value.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistAiCheckResJsonAdapter(moshi: Moshi) : GenericBase<Edith2ConfiglistAiCheckRes>() {
  private val options: Options = Options.of("check_status", "ai_json")

  /**
   * javaObjectType gives java.lang.Integer rather than primitive int, so a JSON null can be held
   * instead of being rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "checkStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "aiJson")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistAiCheckRes>? = null

  public override fun toString(): String = HashUtils.stringWithCapacity(48, "GeneratedJsonAdapter(Edith2ConfiglistAiCheckRes)")
}
