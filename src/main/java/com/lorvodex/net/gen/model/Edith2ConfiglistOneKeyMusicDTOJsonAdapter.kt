package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The String delegate covers six properties and the BigDecimal one covers three.
 */
class Edith2ConfiglistOneKeyMusicDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOneKeyMusicDTO>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

  /**
   * Volatile for cross-thread visibility of the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyMusicDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyMusicDTO)"
}
