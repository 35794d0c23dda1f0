/*
 * Adapter class for one request entry. It keeps JSON name options, a nullable String adapter for
 * the optional id and adapters for the single media, the array of the same media type and the
 * feature. The feature type is shared with the photo3d request models.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class ApiMediaV1MediaAiPassersegRequestsRequestsJsonAdapter(moshi: Moshi) :
    GenericBase<ApiMediaV1MediaAiPassersegRequestsRequests>() {
  private lateinit var options: Options

  private lateinit var nullableStringAdapter: GenericBase<String>

  private
      lateinit var nullableApiMediaV1MediaAiPassersegRequestsMediaAdapter:
      GenericBase<ApiMediaV1MediaAiPassersegRequestsMedia>

  private
      lateinit var nullableArrayOfApiMediaV1MediaAiPassersegRequestsMediaAdapter:
      GenericBase<Array<ApiMediaV1MediaAiPassersegRequestsMedia>?>

  private
      lateinit var nullableApiSnsV1MediaAiPhoto3dRequestsFeatureAdapter:
      GenericBase<ApiSnsV1MediaAiPhoto3dRequestsFeature?>

  @Volatile
  private var constructorRef: Constructor<ApiMediaV1MediaAiPassersegRequestsRequests>? = null

  /**
   * Returns whatever HashUtils.value yields for the number and label.
   */
  override fun toString(): String = HashUtils.value(64,
      "GeneratedJsonAdapter(ApiMediaV1MediaAiPassersegRequestsRequests)")
}
