/*
 * Builds the JSON name table and two nested adapters for the title recommendation body from the
 * supplied Moshi, all once in the constructor. One adapter handles the images array and the other
 * handles the optional GPS info.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class Edith2ApiSnsCapaServicegwTitleRecommendPostRequestBodyJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ApiSnsCapaServicegwTitleRecommendPostRequestBody>() {
  /**
   * Name positions follow the body's property order: 0 is images and 1 is userGpsInfo.
   */
  private val options: Options = Options.of("images", "userGpsInfo")

  private val arrayOfApiSnsCapaServicegwTitleRecommendImagesAdapter: JsonAdapter<Array<ApiSnsCapaServicegwTitleRecommendImages>> =
      moshi.adapter<Array<ApiSnsCapaServicegwTitleRecommendImages>>(Array<ApiSnsCapaServicegwTitleRecommendImages>::class.java, emptySet(),
      "images").nullSafe()

  private val nullableApiSnsCapaServicegwTitleRecommendUserGpsInfoAdapter: JsonAdapter<ApiSnsCapaServicegwTitleRecommendUserGpsInfo?> =
      moshi.adapter<ApiSnsCapaServicegwTitleRecommendUserGpsInfo>(ApiSnsCapaServicegwTitleRecommendUserGpsInfo::class.java, emptySet(),
      "userGpsInfo").nullSafe()

  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsCapaServicegwTitleRecommendPostRequestBody>? =
      null

  /**
   * Capacity 76 is the exact length of the string: 21 for the prefix, 54 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(76) {
    append("GeneratedJsonAdapter(Edith2ApiSnsCapaServicegwTitleRecommendPostRequestBody)")
  }
}
