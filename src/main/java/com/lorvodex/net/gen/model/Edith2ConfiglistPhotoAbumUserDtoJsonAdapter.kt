/*
 * Declares a GenericBase adapter for Edith2ConfiglistPhotoAbumUserDto with a null-initialized
 * Options slot, one String? delegate slot that matches all four DTO properties, and a volatile
 * cached constructor.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils

import java.lang.reflect.Constructor

class Edith2ConfiglistPhotoAbumUserDtoJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ConfiglistPhotoAbumUserDto>() {

  private var options: Options? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistPhotoAbumUserDto>? = null

  /**
   * 54 is the length of the literal: 21 characters for the prefix, 32 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String =
      HashUtils.buildString(54, "GeneratedJsonAdapter(Edith2ConfiglistPhotoAbumUserDto)")

}
