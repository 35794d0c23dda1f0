/*
 * Turns the single media object into JSON and back. type uses a BigDecimal adapter, and one String
 * adapter is shared by rawData, fileId and url. fromJson walks the object key by key, matches each
 * name against a fixed option list and skips the rest, then builds the instance from the values it
 * saw. toJson writes all four keys in the same order as the options.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MainObjectSegMediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MainObjectSegMedia>() {
  /**
   * The when branches in fromJson rely on these positions: 0 type, 1 rawData, 2 fileId, 3 url.
   * Change both places together.
   */
  private var options: JsonReader.Options = JsonReader.Options.of(
      "type", "rawData", "fileId", "url"
  )

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "type")

  /**
   * One adapter covers all three string fields; the rawData argument only names the field in
   * Moshi's error messages.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "rawData")

  @Volatile
  private var constructorRef: Constructor<Edith2MainObjectSegMedia>? = null

  override fun fromJson(reader: JsonReader): Edith2MainObjectSegMedia {
    var type: BigDecimal? = null
    var rawData: String? = null
    var fileId: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableBigDecimalAdapter.fromJson(reader)
        1 -> rawData = nullableStringAdapter.fromJson(reader)
        2 -> fileId = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the four keys missing from the input stays null. For example, {"url":"x"} gives a url
    // of x and every other field null.
    return Edith2MainObjectSegMedia(type, rawData, fileId, url)
  }

  override fun toJson(writer: JsonWriter, value: Edith2MainObjectSegMedia?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableBigDecimalAdapter.toJson(writer, value.type)
    writer.name("rawData")
    nullableStringAdapter.toJson(writer, value.rawData)
    writer.name("fileId")
    nullableStringAdapter.toJson(writer, value.fileId)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2MainObjectSegMedia)"
}
