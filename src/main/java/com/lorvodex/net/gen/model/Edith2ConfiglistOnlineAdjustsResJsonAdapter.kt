/*
 * Declares a Moshi JsonAdapter for Edith2ConfiglistOnlineAdjustsRes. Its name options, its adapter
 * for arrays of Edith2ConfiglistAdjustConfig and its volatile constructor cache are mutable fields
 * that all start out null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistOnlineAdjustsResJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOnlineAdjustsRes>() {
  private var options: Options? = null

  private var nullableArrayOfEdith2ConfiglistAdjustConfigAdapter:
      JsonAdapter<Array<Edith2ConfiglistAdjustConfig>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOnlineAdjustsRes>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOnlineAdjustsRes)"
}
