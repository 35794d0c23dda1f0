/*
 * Adapter class for Edith2ConfiglistTitleFonts holding reader options, delegates typed for its
 * Int, String and two array properties, and a cached reflective constructor as lateinit state.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2ConfiglistTitleFontsJsonAdapter(moshi: Moshi) : GenericBase<Edith2ConfiglistTitleFonts>() {
  private lateinit var options : Options

  /**
   * Typed to fit id, realId, processorType and type.
   */
  private lateinit var nullableIntAdapter : GenericBase<Int?>

  private lateinit var nullableStringAdapter : GenericBase<String?>

  private lateinit var nullableArrayOfEdith2ConfiglistFontStylesAdapter : GenericBase<Array<Edith2ConfiglistFontStyles>?>

  private lateinit var nullableArrayOfEdith2ConfiglistTopicAdapter : GenericBase<Array<Edith2ConfiglistTopic>?>

  /**
   * Volatile, so a constructor stored by one thread is seen by the others.
   */
  @Volatile
  private lateinit var constructorRef : Constructor<Edith2ConfiglistTitleFonts>

  /**
   * The count 48 equals the label's length: 21 + 26 + 1.
   */
  override fun toString(): String = HashUtils.withCapacity(48, "GeneratedJsonAdapter(Edith2ConfiglistTitleFonts)")
}
