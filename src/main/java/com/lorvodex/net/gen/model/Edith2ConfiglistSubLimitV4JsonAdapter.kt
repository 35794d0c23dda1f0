/*
 * Converts Edith2ConfiglistSubLimitV4 to and from a JSON object with Moshi. The BigDecimal and
 * String delegates are looked up once when the adapter is built, and both directions reuse them.
 * fromJson matches each key against the fixed name list by index and hands the value to the
 * matching delegate. toJson passes all three fields to their delegates in a fixed order, null ones
 * included.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistSubLimitV4JsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistSubLimitV4>() {
  /**
   * Indices 0, 1 and 2 here are the branches of the when in fromJson, so reordering these names
   * means reordering those branches.
   */
  private var options: Options = Options.of("dailyLimit", "weeklyLimit", "popupType")

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "dailyLimit")

  private var nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "popupType")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSubLimitV4>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSubLimitV4)"

  public override fun fromJson(reader: JsonReader): Edith2ConfiglistSubLimitV4 {
    var dailyLimit: BigDecimal? = null
    var weeklyLimit: BigDecimal? = null
    var popupType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // dailyLimit and weeklyLimit share one BigDecimal delegate.
        0 -> dailyLimit = nullableBigDecimalAdapter.fromJson(reader)
        1 -> weeklyLimit = nullableBigDecimalAdapter.fromJson(reader)
        2 -> popupType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key makes selectName return -1; its name and value are both skipped, so the
          // next hasNext sees the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves its field null, and a repeated key keeps the last value
    // read.
    return Edith2ConfiglistSubLimitV4(dailyLimit = dailyLimit, weeklyLimit = weeklyLimit,
        popupType = popupType)
  }

  public override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistSubLimitV4?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dailyLimit")
    nullableBigDecimalAdapter.toJson(writer, value_.dailyLimit)
    writer.name("weeklyLimit")
    nullableBigDecimalAdapter.toJson(writer, value_.weeklyLimit)
    writer.name("popupType")
    nullableStringAdapter.toJson(writer, value_.popupType)
    writer.endObject()
  }
}
