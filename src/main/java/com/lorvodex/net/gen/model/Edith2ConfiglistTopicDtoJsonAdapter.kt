package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistTopicDtoJsonAdapter(moshi: AdapterRegistry) : GenericBase<Edith2ConfiglistTopicDto>() {
  private lateinit var options : JsonOptions

  private lateinit var nullableStringAdapter : GenericBase<String?>

  /**
   * Volatile so a constructor set on one thread is visible to others.
   */
  @Volatile
  private lateinit var constructorRef : Constructor<Edith2ConfiglistTopicDto>

  /**
   * 46 is the literal's length: 21 for the prefix, 24 for the type name, 1 closing.
   */
  override fun toString(): String = HashUtils.withCapacity(46, "GeneratedJsonAdapter(Edith2ConfiglistTopicDto)")
}
