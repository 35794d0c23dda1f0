package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Has one a_2 field per distinct field type, split by nullability. Reading any lateinit field
 * before it is assigned throws UninitializedPropertyAccessException.
 */
class Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBodyJsonAdapter(moshi: c_2) : a_2<Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody>() {
  private lateinit var options: b_2

  private lateinit var nullableStringAdapter: a_2<String>

  private lateinit var nullableBigDecimalAdapter: a_2<BigDecimal>

  private lateinit var bigDecimalAdapter: a_2<BigDecimal>

  private lateinit var nullableBooleanAdapter: a_2<Boolean>

  private lateinit var nullableArrayOfApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfosAdapter:
      a_2<Array<ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>>

  /**
   * Volatile, so a Constructor cached by one thread is visible to other threads. Null means
   * nothing is cached yet.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody)"
}
