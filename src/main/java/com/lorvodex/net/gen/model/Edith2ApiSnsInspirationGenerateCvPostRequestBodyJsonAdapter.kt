/*
 * Prepares the three-name table for the generate body from the supplied Moshi. It also creates
 * three nullable adapters, for the image array, the cvType number and the size object, each once
 * in the constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsInspirationGenerateCvPostRequestBodyJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ApiSnsInspirationGenerateCvPostRequestBody>() {
  /**
   * Indexes follow the property order: 0 is originImages, 1 is cvType and 2 is size.
   */
  private val options: Options = Options.of("originImages", "cvType", "size")

  private val nullableArrayOfApiSnsInspirationGenerateCvOriginImagesAdapter:
      JsonAdapter<Array<ApiSnsInspirationGenerateCvOriginImages>?> =
      moshi.adapter<Array<ApiSnsInspirationGenerateCvOriginImages>>(Array<ApiSnsInspirationGenerateCvOriginImages>::class.java, emptySet(),
      "originImages").nullSafe()

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "cvType").nullSafe()

  /**
   * nullSafe maps a JSON null size to null rather than passing it to the size adapter.
   */
  private val nullableApiSnsInspirationGenerateCvSizeAdapter: JsonAdapter<ApiSnsInspirationGenerateCvSize?> =
      moshi.adapter<ApiSnsInspirationGenerateCvSize>(ApiSnsInspirationGenerateCvSize::class.java, emptySet(), "size").nullSafe()

  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsInspirationGenerateCvPostRequestBody>? = null

  /**
   * 70 is 21 + 48 + 1, the exact length of the text.
   */
  override fun toString(): String = buildString(70) {
    append("GeneratedJsonAdapter(Edith2ApiSnsInspirationGenerateCvPostRequestBody)")
  }
}
