/*
 * Moshi parts for Edith2ConfiglistAiTemplatePagesRes: four keys, one adapter each for the Boolean,
 * array and BigDecimal types, and a volatile constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class Edith2ConfiglistAiTemplatePagesResJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2ConfiglistAiTemplatePagesRes>() {
  private val options: Options = Options.of("has_next", "ai_templates", "category_id", "version")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasNext")

  /**
   * The adapter is requested for the array class, so Moshi builds it from the element type's
   * adapter and passes each element through that adapter.
   */
  private val nullableArrayOfEdith2ConfiglistAiTemplatesAdapter:
      JsonAdapter<Array<Edith2ConfiglistAiTemplates>?> =
      moshi.adapter<Array<Edith2ConfiglistAiTemplates>?>(Array<Edith2ConfiglistAiTemplates>::class.java, emptySet(), "aiTemplates")

  /**
   * Both category_id and version have the BigDecimal type, so this one adapter serves both; its
   * label names only the first.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "categoryId")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistAiTemplatePagesRes>? = null

  public override fun toString(): String =
      HashUtils.stringWithCapacity(56, "GeneratedJsonAdapter(Edith2ConfiglistAiTemplatePagesRes)")
}
