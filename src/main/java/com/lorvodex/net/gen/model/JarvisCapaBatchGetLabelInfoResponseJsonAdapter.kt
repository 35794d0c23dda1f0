package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaBatchGetLabelInfoResponseJsonAdapter(moshi: AdapterRegistry) :
    GenericBase<JarvisCapaBatchGetLabelInfoResponse>() {
  private var options: JsonOptions? = null

  private var nullableArrayOfJarvisLocationDescInfoAdapter:
      GenericBase<Array<JarvisLocationDescInfo>?>? = null

  private var nullableArrayOfJarvisCapaUserInfoAdapter:
      GenericBase<Array<JarvisCapaUserInfo>?>? = null

  private var nullableArrayOfJarvisCapaGoodInfoAdapter:
      GenericBase<Array<JarvisCapaGoodInfo>?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaBatchGetLabelInfoResponse>? = null

  /**
   * 57 is the length of the string argument. It is the same as the goods response only because
   * both class names have 35 characters.
   */
  override fun toString(): String = HashUtils.build(57, "GeneratedJsonAdapter(JarvisCapaBatchGetLabelInfoResponse)")
}
