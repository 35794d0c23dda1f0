/*
 * Adapter class for Edith2ConfiglistTopicDto; every property is String?, so one nullable string
 * delegate fits them all, beside reader options and a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistTopicDtoJsonAdapter(moshi: Moshi) : GenericBase<Edith2ConfiglistTopicDto>() {
  private lateinit var options : Options

  private lateinit var nullableStringAdapter : GenericBase<String?>

  @Volatile
  private lateinit var constructorRef : Constructor<Edith2ConfiglistTopicDto>

  /**
   * The count 46 equals the label's length: 21 + 24 + 1.
   */
  override fun toString(): String = HashUtils.withCapacity(46, "GeneratedJsonAdapter(Edith2ConfiglistTopicDto)")
}
