/*
 * Converts Edith2ConfiglistFragmentDto to and from a JSON object with Moshi. fromJson sends each
 * known key's value to a typed adapter: a BigDecimal adapter for duration and one String adapter
 * shared by scale and tipMsg. It then builds the data class from whatever was read. Any key that
 * is missing stays null. toJson writes the three keys in the same order as the options table.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistFragmentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistFragmentDto>() {
  /**
   * Order matters: the positions here (duration 0, scale 1, tipMsg 2) are the indices matched in
   * fromJson.
   */
  private var options: JsonReader.Options = JsonReader.Options.of("duration", "scale", "tipMsg")

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "duration")

  /**
   * The field name passed here only labels the adapter; the same instance also reads and writes
   * tipMsg.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "scale")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistFragmentDto>? = null

  /**
   * 21 characters for the prefix, 27 for the class name and 1 for ')' give the 49 capacity.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistFragmentDto").append(')')
  }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistFragmentDto {
    var duration: BigDecimal? = null
    var scale: String? = null
    var tipMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, a "tipMsg" key returns 2, and its value goes to tipMsg; a "foo" key returns
      // -1.
      when (reader.selectName(options)) {
        0 -> duration = nullableBigDecimalAdapter.fromJson(reader)
        1 -> scale = nullableStringAdapter.fromJson(reader)
        2 -> tipMsg = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // skipName and then skipValue drop both parts of an unrecognised entry, so parsing
          // continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep the fields mapped to the right parameters even if their order in the
    // data class changes.
    return Edith2ConfiglistFragmentDto(duration = duration, scale = scale, tipMsg = tipMsg)
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistFragmentDto?) {
    // Only a non-null value can be written; callers that need null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    nullableBigDecimalAdapter.toJson(writer, value_.duration)
    writer.name("scale")
    nullableStringAdapter.toJson(writer, value_.scale)
    writer.name("tipMsg")
    nullableStringAdapter.toJson(writer, value_.tipMsg)
    writer.endObject()
  }
}
