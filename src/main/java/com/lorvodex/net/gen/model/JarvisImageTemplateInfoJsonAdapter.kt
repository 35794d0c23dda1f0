/*
 * Builds the Moshi parts for JarvisImageTemplateInfo when constructed: a key table and one
 * delegate adapter per distinct property type, four adapters for eleven keys.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisImageTemplateInfoJsonAdapter(moshi: Moshi) : GenericBase<JarvisImageTemplateInfo>() {
  /**
   * Each key's position is the index JsonReader.selectName reports, so order matters; names such
   * as backgroudColor match only exactly as spelled.
   */
  private var options: Options = Options.of(
      "id",
      "cnName",
      "introduction",
      "firstImageDemo",
      "firstOriginImage",
      "firstImageUser",
      "sourceUrl",
      "sourceMd5",
      "bannerCover",
      "backgroudColor",
      "sideslipImages")

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java,
      emptySet(),
      "id")


  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cnName")


  private var nullableJarvisuserAdapter: JsonAdapter<Jarvisuser?> =
      moshi.adapter(Jarvisuser::class.java, emptySet(), "firstImageUser")


  /**
   * Requesting the array class makes Moshi build an array adapter around the element type's
   * adapter.
   */
  private var nullableArrayOfJarvisImageTemplateSlieSlipImageAdapter:
      JsonAdapter<Array<JarvisImageTemplateSlieSlipImage>?> =
      moshi.adapter(Array<JarvisImageTemplateSlieSlipImage>::class.java,
      emptySet(), "sideslipImages")


  @Volatile
  private var constructorRef: Constructor<JarvisImageTemplateInfo>? = null
  override fun toString(): String = HashUtils.formatLabel(45, "GeneratedJsonAdapter(JarvisImageTemplateInfo)")
}
