/*
 * Adapter class for one request entry. It keeps JSON name options, a String adapter for the
 * required id and nullable adapters for the single media, the media array and the feature, one
 * adapter for each field type. The media array and feature types come from the photo3d request
 * models, so those adapters follow that model.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsRequestsJsonAdapter(moshi: Moshi) :
    GenericBase<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsRequests>() {
  private lateinit var options: Options

  private lateinit var stringAdapter: GenericBase<String>

  private
      lateinit var nullableApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsMediaAdapter:
      GenericBase<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsMedia?>

  private
      lateinit var nullableArrayOfApiSnsV1MediaAiPhoto3dRequestsMediasAdapter:
      GenericBase<Array<ApiSnsV1MediaAiPhoto3dRequestsMedias>?>

  private
      lateinit var nullableApiSnsV1MediaAiPhoto3dRequestsFeatureAdapter:
      GenericBase<ApiSnsV1MediaAiPhoto3dRequestsFeature?>

  @Volatile
  private var constructorRef: Constructor<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsRequests>? = null

  /**
   * Returns whatever HashUtils.value yields for the number and label.
   */
  override fun toString(): String = HashUtils.value(81,
      "GeneratedJsonAdapter(ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsRequests)")
}
