/*
 * Declares a JSON adapter for JarvisCapaMediaTitleFontDto with nullable slots for read options,
 * number and string adapters, adapters for the two nested array types, and a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaMediaTitleFontDtoJsonAdapter (
  moshi: Moshi
) : GenericBase<JarvisCapaMediaTitleFontDto>() {


  private var options: Options? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableArrayOfJarvisFontStyleDtoAdapter: GenericBase<Array<JarvisFontStyleDto>?>? = null

  private var nullableArrayOfJarvisCapaTopicDTOAdapter: GenericBase<Array<JarvisCapaTopicDTO>?>? = null

  private var bigDecimalAdapter: GenericBase<BigDecimal>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaMediaTitleFontDto>? = null

  /**
   * The capacity of 49 is 21 prefix characters, 27 for the class name and 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(JarvisCapaMediaTitleFontDto)") }

}
