/*
 * Declares the JSON adapter for batch goods responses. It caches options, an adapter for a
 * nullable goods array and a constructor, and each of them starts as null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaBatchGetGoodsInfoResponseJsonAdapter(moshi: Moshi) :
    GenericBase<JarvisCapaBatchGetGoodsInfoResponse>() {
  private var options: Options? = null

  private var nullableArrayOfJarvisGoodsInfoDtoAdapter: GenericBase<Array<JarvisGoodsInfoDto>?>? =
      null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaBatchGetGoodsInfoResponse>? = null

  /**
   * The length 57 is 21 for "GeneratedJsonAdapter(", plus 35 for the class name, plus 1 for ")".
   */
  override fun toString(): String = HashUtils.build(57, "GeneratedJsonAdapter(JarvisCapaBatchGetGoodsInfoResponse)")
}
