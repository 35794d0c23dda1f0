/*
 * Declares the JSON adapter for authoring-date results. It has one null-initialised adapter slot
 * for each nested model type, plus slots for the options and the constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaAuthoringDateResJsonAdapter(moshi: Moshi) :
    GenericBase<JarvisCapaAuthoringDateRes>() {
  private var options: Options? = null

  private var nullableJarvisCapaTaskLevelInfoAdapter: GenericBase<JarvisCapaTaskLevelInfo?>? =
      null

  private var nullableJarvisCapaIdeaUserInfoAdapter: GenericBase<JarvisCapaIdeaUserInfo?>? = null

  private var nullableJarvisCapaTaskInfoListAdapter: GenericBase<JarvisCapaTaskInfoList?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaAuthoringDateRes>? = null

  /**
   * The length 48 is 21 for "GeneratedJsonAdapter(", plus 26 for the class name, plus 1 for ")".
   */
  override fun toString(): String = HashUtils.build(48, "GeneratedJsonAdapter(JarvisCapaAuthoringDateRes)")
}
