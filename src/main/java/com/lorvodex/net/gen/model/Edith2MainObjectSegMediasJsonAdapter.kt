/*
 * Turns one element of the medias array into JSON and back. Its keys and field types are the same
 * as those of the single media object. A BigDecimal adapter reads type, and one String adapter
 * reads the three string fields. fromJson skips any unmatched key and keeps the last value of any
 * repeated key. toJson writes type, rawData, fileId and url in that order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MainObjectSegMediasJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MainObjectSegMedias>() {
  /**
   * fromJson's branch numbers follow this order, so adding or moving a key here means renumbering
   * the branches.
   */
  private var options: JsonReader.Options = JsonReader.Options.of(
      "type", "rawData", "fileId", "url"
  )

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "type")

  /**
   * This adapter is shared by rawData, fileId and url, so changing the string handling here
   * affects all three.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "rawData")

  @Volatile
  private var constructorRef: Constructor<Edith2MainObjectSegMedias>? = null

  override fun fromJson(reader: JsonReader): Edith2MainObjectSegMedias {
    var type: BigDecimal? = null
    var rawData: String? = null
    var fileId: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The loop ends when hasNext finds the closing brace of this object, which endObject then
      // consumes.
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
    // Because every local starts as null, any field the input leaves out comes out null here.
    return Edith2MainObjectSegMedias(type, rawData, fileId, url)
  }

  override fun toJson(writer: JsonWriter, value: Edith2MainObjectSegMedias?) {
    // Rejects a null object; a caller that needs JSON null output uses this adapter wrapped with
    // nullSafe().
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

  override fun toString(): String = "GeneratedJsonAdapter(Edith2MainObjectSegMedias)"
}
