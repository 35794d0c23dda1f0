/*
 * Moshi parts for Edith2ConfiglistAiTemplateSlots: the keys id, description and duration_ms, with
 * a String adapter for the first two and an Int adapter for the last.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistAiTemplateSlotsJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2ConfiglistAiTemplateSlots>() {
  private val options: Options = Options.of("id", "description", "duration_ms")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "durationMs")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistAiTemplateSlots>? = null

  /**
   * 53 is the length of the text: 21 for the prefix, 31 for the class name and 1 for the bracket.
   */
  public override fun toString(): String =
      HashUtils.stringWithCapacity(53, "GeneratedJsonAdapter(Edith2ConfiglistAiTemplateSlots)")
}
