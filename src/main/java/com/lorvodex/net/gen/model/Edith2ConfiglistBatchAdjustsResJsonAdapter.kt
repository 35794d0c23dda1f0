/*
 * Converts Edith2ConfiglistBatchAdjustsRes to and from a JSON object whose only known key is
 * adjust_configs. The array itself is handled by an adapter fetched once from the Moshi instance
 * when this adapter is built. fromJson scans keys in any order, keeps the adjust_configs value and
 * skips everything else, while toJson always writes that single key.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class Edith2ConfiglistBatchAdjustsResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistBatchAdjustsRes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adjust_configs")

  private val nullableArrayOfEdith2ConfiglistAdjustConfigAdapter:
      JsonAdapter<Array<Edith2ConfiglistAdjustConfig>?> =
      moshi.adapter<Array<Edith2ConfiglistAdjustConfig>?>(
      Types.arrayOf(Edith2ConfiglistAdjustConfig::class.java), emptySet(), "adjustConfigs")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistBatchAdjustsRes>? = null

  /**
   * 53 is 21 characters for the prefix, 31 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("Edith2ConfiglistBatchAdjustsRes").append(')') }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistBatchAdjustsRes {
    var adjustConfigs: Array<Edith2ConfiglistAdjustConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adjustConfigs = nullableArrayOfEdith2ConfiglistAdjustConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes nothing when it returns -1, so the name has to be skipped before
          // its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistBatchAdjustsRes(adjustConfigs = adjustConfigs)
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistBatchAdjustsRes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adjust_configs")
    // For a null array the writer keeps the key and writes null only when it serializes nulls;
    // otherwise the key is dropped.
    nullableArrayOfEdith2ConfiglistAdjustConfigAdapter.toJson(writer, value_.adjustConfigs)
    writer.endObject()
  }
}
