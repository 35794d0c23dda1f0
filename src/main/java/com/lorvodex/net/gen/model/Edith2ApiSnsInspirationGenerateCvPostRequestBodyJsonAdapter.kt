package com.lorvodex.net.gen.model

import base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsInspirationGenerateCvPostRequestBodyJsonAdapter(
  moshi: AdapterProvider
) : GenericBase<Edith2ApiSnsInspirationGenerateCvPostRequestBody>() {
  /**
   * Keys in declaration order: "originImages", "cvType", "size" at indices 0, 1 and 2.
   */
  private val options: JsonOptions = JsonOptions.of("originImages", "cvType", "size")

  private val nullableArrayOfApiSnsInspirationGenerateCvOriginImagesAdapter:
      GenericBase<Array<ApiSnsInspirationGenerateCvOriginImages>?> =
      moshi.adapter(Array<ApiSnsInspirationGenerateCvOriginImages>::class.java, emptySet(),
      "originImages").nullSafe()

  /**
   * cvType is read as a BigDecimal, not as an Int.
   */
  private val nullableBigDecimalAdapter: GenericBase<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "cvType").nullSafe()

  private val nullableApiSnsInspirationGenerateCvSizeAdapter: GenericBase<ApiSnsInspirationGenerateCvSize?> =
      moshi.adapter(ApiSnsInspirationGenerateCvSize::class.java, emptySet(), "size").nullSafe()

  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsInspirationGenerateCvPostRequestBody>? = null

  /**
   * 70 = 21 + 48-character class name + 1.
   */
  override fun toString(): String = buildString(70) {
    append("GeneratedJsonAdapter(Edith2ApiSnsInspirationGenerateCvPostRequestBody)")
  }
}
