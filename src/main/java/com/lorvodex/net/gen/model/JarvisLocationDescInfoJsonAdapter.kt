/*
 * Prepares Moshi reading for JarvisLocationDescInfo: fourteen keys and four delegates, one each
 * for String, Boolean, BigDecimal and JarvisTopicInfo, the decimal one typed to fit latitude,
 * longitude and poiType.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisLocationDescInfoJsonAdapter(moshi: Moshi) : GenericBase<JarvisLocationDescInfo>() {
  /**
   * Both locationId and id appear; selectName keeps them distinct by exact name, at indices 0 and
   * 1.
   */
  private var options: Options = Options.of(
      "locationId",
      "id",
      "type",
      "name",
      "subtitle",
      "image",
      "link",
      "followed",
      "latitude",
      "longitude",
      "poiType",
      "canScore",
      "topic",
      "uiType")

  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "locationId")


  private var nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "followed")


  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java,
      emptySet(),
      "latitude")


  /**
   * The topic adapter is looked up from Moshi at construction, so an unresolvable type fails here
   * rather than at parse time.
   */
  private var nullableJarvisTopicInfoAdapter: JsonAdapter<JarvisTopicInfo?> =
      moshi.adapter(JarvisTopicInfo::class.java, emptySet(), "topic")


  @Volatile
  private var constructorRef: Constructor<JarvisLocationDescInfo>? = null
  override fun toString(): String = HashUtils.formatLabel(44, "GeneratedJsonAdapter(JarvisLocationDescInfo)")
}
