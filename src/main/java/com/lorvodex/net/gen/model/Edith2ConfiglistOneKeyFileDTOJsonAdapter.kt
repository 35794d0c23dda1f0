/*
 * Declares a Moshi JsonAdapter for Edith2ConfiglistOneKeyFileDTO with one nullable adapter field
 * per value kind the DTO uses. String covers url, BigDecimal covers index, the times and type, and
 * Boolean covers isHighlight; all of them start null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistOneKeyFileDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOneKeyFileDTO>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyFileDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyFileDTO)"
}
