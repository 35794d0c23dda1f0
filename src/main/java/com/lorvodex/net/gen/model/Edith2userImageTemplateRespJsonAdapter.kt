/*
 * Adapter for Edith2userImageTemplateResp built on GenericBase. It keeps a nullable Boolean
 * adapter field for hasNext and a nullable array adapter field for the Edith2ImageTemplateInfo
 * elements, alongside a name-option set and a volatile constructor reference; all of these start
 * null.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class Edith2userImageTemplateRespJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2userImageTemplateResp>() {
  private var options: Options? = null

  private var nullableBooleanAdapter: GenericBase<Boolean?>? = null

  private var nullableArrayOfEdith2ImageTemplateInfoAdapter:
      GenericBase<Array<Edith2ImageTemplateInfo>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2userImageTemplateResp>? = null

  /**
   * Capacity 49 is 22 wrapper characters plus 27 for the class name.
   */
  override public fun toString(): String =
      buildString(49) { append("GeneratedJsonAdapter(Edith2userImageTemplateResp)") }
}
