/*
 * Adapter class for Edith2ConfiglistTopicInfo; its six String? properties share one nullable
 * string delegate, kept with reader options and a volatile cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistTopicInfoJsonAdapter(moshi: Moshi) : GenericBase<Edith2ConfiglistTopicInfo>() {
  private lateinit var options : Options

  private lateinit var nullableStringAdapter : GenericBase<String?>

  @Volatile
  private lateinit var constructorRef : Constructor<Edith2ConfiglistTopicInfo>

  /**
   * The count 47 equals the label's length: 21 + 25 + 1.
   */
  override fun toString(): String = HashUtils.withCapacity(47, "GeneratedJsonAdapter(Edith2ConfiglistTopicInfo)")
}
