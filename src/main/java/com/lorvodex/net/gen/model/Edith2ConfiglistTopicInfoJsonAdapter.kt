package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistTopicInfoJsonAdapter(moshi: AdapterRegistry) : GenericBase<Edith2ConfiglistTopicInfo>() {
  private lateinit var options : JsonOptions

  private lateinit var nullableStringAdapter : GenericBase<String?>

  /**
   * Volatile so a constructor set on one thread is visible to others.
   */
  @Volatile
  private lateinit var constructorRef : Constructor<Edith2ConfiglistTopicInfo>

  /**
   * 47 is the literal's length: 21 for the prefix, 25 for the type name, 1 closing.
   */
  override fun toString(): String = HashUtils.withCapacity(47, "GeneratedJsonAdapter(Edith2ConfiglistTopicInfo)")
}
