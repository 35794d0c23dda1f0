package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaBatchGetGoodsInfoResponseJsonAdapter(moshi: AdapterRegistry) :
    GenericBase<JarvisCapaBatchGetGoodsInfoResponse>() {
  private var options: JsonOptions? = null

  private var nullableArrayOfJarvisGoodsInfoDtoAdapter: GenericBase<Array<JarvisGoodsInfoDto>?>? =
      null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaBatchGetGoodsInfoResponse>? = null

  /**
   * 57 is the length of the string argument; keep them matched.
   */
  override fun toString(): String = HashUtils.build(57, "GeneratedJsonAdapter(JarvisCapaBatchGetGoodsInfoResponse)")
}
