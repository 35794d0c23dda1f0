package com.lorvodex.net.gen.model

import base.AdapterFactory
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistAiCheckResJsonAdapter(moshi: AdapterFactory) : GenericBase<Edith2ConfiglistAiCheckRes>() {
  private val options: JsonOptions = JsonOptions.of("check_status", "ai_json")

  /**
   * The boxed Integer class is used because a primitive int cannot hold null.
   */
  private val nullableIntAdapter: GenericBase<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "checkStatus")

  private val nullableStringAdapter: GenericBase<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "aiJson")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistAiCheckRes>? = null

  /**
   * Capacity 48 equals the label length: 21 + 26 + 1.
   */
  public override fun toString(): String = HashUtils.stringWithCapacity(48, "GeneratedJsonAdapter(Edith2ConfiglistAiCheckRes)")
}
