/*
 * Turns the two-array feature object into JSON and back. Both arrays go through one shared
 * BigDecimal array adapter from Moshi. fromJson fills whichever of the two keys it finds and skips
 * all others. toJson always writes int32Array first, then fp64Array.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MainObjectSegFeatureJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MainObjectSegFeature>() {
  private var options: JsonReader.Options = JsonReader.Options.of(
      "int32Array", "fp64Array"
  )

  /**
   * This one adapter serves both fields; the field-name argument only labels Moshi's error
   * messages. Values under int32Array are read as BigDecimal just like fp64Array, so a number such
   * as 1.5 is kept as given.
   */
  private var nullableArrayOfBigDecimalAdapter: JsonAdapter<Array<BigDecimal>?> =
      moshi.adapter(Types.arrayOf(BigDecimal::class.java), emptySet(), "int32Array")

  @Volatile
  private var constructorRef: Constructor<Edith2MainObjectSegFeature>? = null

  override fun fromJson(reader: JsonReader): Edith2MainObjectSegFeature {
    var int32Array: Array<BigDecimal>? = null
    var fp64Array: Array<BigDecimal>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 maps to int32Array and 1 to fp64Array, matching the order of the options list
      // above.
      when (reader.selectName(options)) {
        0 -> int32Array = nullableArrayOfBigDecimalAdapter.fromJson(reader)
        1 -> fp64Array = nullableArrayOfBigDecimalAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields an instance with both arrays null.
    return Edith2MainObjectSegFeature(int32Array, fp64Array)
  }

  override fun toJson(writer: JsonWriter, value: Edith2MainObjectSegFeature?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("int32Array")
    nullableArrayOfBigDecimalAdapter.toJson(writer, value.int32Array)
    writer.name("fp64Array")
    nullableArrayOfBigDecimalAdapter.toJson(writer, value.fp64Array)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2MainObjectSegFeature)"
}
