/*
 * Reads and writes Edith2ConfiglistTipDto as a JSON object with Moshi. fromJson fills position,
 * title and image by key and skips any unknown key. toJson emits the same three keys in that
 * order. None of the keys is required.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * JSON adapter for [Edith2ConfiglistTipDto].
 */
class Edith2ConfiglistTipDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistTipDto>() {
  /**
   * Index order must match the branches in fromJson: position is 0, title is 1 and image is 2.
   */
  private var options: JsonReader.Options = JsonReader.Options.of("position", "title", "image")

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "position")
  /**
   * Serves both title and image.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTipDto>? = null

  /**
   * Always returns an instance. {} yields all three properties null, and a repeated key keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader): Edith2ConfiglistTipDto? {
    var position: BigDecimal? = null
    var title: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> position = nullableBigDecimalAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistTipDto(position, title, image)
  }

  /**
   * Rejects a null value. Otherwise all three names are written even when their values are null,
   * each value handed to its adapter.
   */
  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistTipDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    nullableBigDecimalAdapter.toJson(writer, value.position)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTipDto)"
}
