/*
 * Adapter for JarvisOnboardingLoginRecommendTopicContent. It declares a name table and the
 * delegate adapters that the field types call for (String, BigDecimal, tag array and Int) as
 * nullable properties that start at null. It also supplies a toString label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisOnboardingLoginRecommendTopicContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JarvisOnboardingLoginRecommendTopicContent>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * This one delegate serves total, ratio and selectMin, because all three are BigDecimal?.
   */
  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  private var nullableArrayOfJarvisOnboardingLoginRecommendTopicTagAdapter:
      JsonAdapter<Array<JarvisOnboardingLoginRecommendTopicTag>?>? = null

  private var nullableIntAdapter: JsonAdapter<Int?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisOnboardingLoginRecommendTopicContent>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(JarvisOnboardingLoginRecommendTopicContent)"
}
