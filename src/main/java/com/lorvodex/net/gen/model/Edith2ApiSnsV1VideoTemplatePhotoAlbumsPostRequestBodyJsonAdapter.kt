package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Has one JsonAdapter field per distinct field type, split by nullability. Reading any lateinit field
 * before it is assigned throws UninitializedPropertyAccessException.
 */
class Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody>() {
  private lateinit var options: Options

  private lateinit var nullableStringAdapter: JsonAdapter<String>

  private lateinit var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>

  private lateinit var bigDecimalAdapter: JsonAdapter<BigDecimal>

  private lateinit var nullableBooleanAdapter: JsonAdapter<Boolean>

  private lateinit var nullableArrayOfApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfosAdapter:
      JsonAdapter<Array<ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>>

  /**
   * Volatile, so a Constructor cached by one thread is visible to other threads. Null means
   * nothing is cached yet.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody)"
}
