/*
 * Declares the JSON adapter for batch label responses. It has a separate nullable-array adapter
 * slot for locations, users and goods, plus slots for the options and the constructor, and all of
 * them start as null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaBatchGetLabelInfoResponseJsonAdapter(moshi: Moshi) :
    GenericBase<JarvisCapaBatchGetLabelInfoResponse>() {
  private var options: Options? = null

  private var nullableArrayOfJarvisLocationDescInfoAdapter:
      GenericBase<Array<JarvisLocationDescInfo>?>? = null

  private var nullableArrayOfJarvisCapaUserInfoAdapter:
      GenericBase<Array<JarvisCapaUserInfo>?>? = null

  private var nullableArrayOfJarvisCapaGoodInfoAdapter:
      GenericBase<Array<JarvisCapaGoodInfo>?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaBatchGetLabelInfoResponse>? = null

  /**
   * The length 57 is 21 for "GeneratedJsonAdapter(", plus 35 for the class name, plus 1 for ")".
   */
  override fun toString(): String = HashUtils.build(57, "GeneratedJsonAdapter(JarvisCapaBatchGetLabelInfoResponse)")
}
