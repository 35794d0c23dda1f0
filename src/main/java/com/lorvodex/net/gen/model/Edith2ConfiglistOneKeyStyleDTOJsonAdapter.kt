package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistOneKeyStyleDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOneKeyStyleDTO>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * The array itself may be null, but its element type is non-null.
   */
  private var nullableArrayOfEdith2ConfiglistCardHashDTOAdapter: JsonAdapter<Array<Edith2ConfiglistCardHashDTO>?>?
      = null

  private var nullableEdith2ConfiglistOneKeyMusicDTOAdapter:
      JsonAdapter<Edith2ConfiglistOneKeyMusicDTO?>? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyStyleDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyStyleDTO)"
}
