/*
 * Converts Edith2ConfiglistOneKeyMusicDTO to and from a JSON object through Moshi. The constructor
 * builds a name table and three shared value adapters from the given Moshi instance. fromJson
 * matches each key against the table and routes its value to the adapter for that type. toJson
 * writes the ten keys back in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistOneKeyMusicDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOneKeyMusicDTO>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson; for example "md5" yields 3 and "img" yields 9.
   */
  private var options: Options = Options.of("id", "name", "url", "md5", "duration", "singer",
      "isHighlight", "startTime", "endTime", "img")

  /**
   * One String adapter serves all six string properties; the "id" field-name argument does not
   * limit it to id.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "duration")

  /**
   * javaObjectType requests boxed java.lang.Boolean rather than primitive boolean, which is what
   * lets isHighlight hold null.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHighlight")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyMusicDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyMusicDTO)"

  override fun fromJson(reader: JsonReader): Edith2ConfiglistOneKeyMusicDTO {
    // Every slot starts null, so a key absent from the JSON leaves that property null, matching
    // the data class defaults; if a key repeats, the last value read wins.
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var md5: String? = null
    var duration: BigDecimal? = null
    var singer: String? = null
    var isHighlight: Boolean? = null
    var startTime: BigDecimal? = null
    var endTime: BigDecimal? = null
    var img: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> md5 = nullableStringAdapter.fromJson(reader)
        4 -> duration = nullableBigDecimalAdapter.fromJson(reader)
        5 -> singer = nullableStringAdapter.fromJson(reader)
        6 -> isHighlight = nullableBooleanAdapter.fromJson(reader)
        7 -> startTime = nullableBigDecimalAdapter.fromJson(reader)
        8 -> endTime = nullableBigDecimalAdapter.fromJson(reader)
        9 -> img = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so the name and its whole
          // value, nested or not, must both be skipped before the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistOneKeyMusicDTO(
        id = id,
        name = name,
        url = url,
        md5 = md5,
        duration = duration,
        singer = singer,
        isHighlight = isHighlight,
        startTime = startTime,
        endTime = endTime,
        img = img
    )
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistOneKeyMusicDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written on every call, even for null properties; whether a null keeps its
    // name is left to the writer's serializeNulls setting. These keys must equal the Options
    // strings for output to read back.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("md5")
    nullableStringAdapter.toJson(writer, value_.md5)
    writer.name("duration")
    nullableBigDecimalAdapter.toJson(writer, value_.duration)
    writer.name("singer")
    nullableStringAdapter.toJson(writer, value_.singer)
    writer.name("isHighlight")
    nullableBooleanAdapter.toJson(writer, value_.isHighlight)
    writer.name("startTime")
    nullableBigDecimalAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    nullableBigDecimalAdapter.toJson(writer, value_.endTime)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.endObject()
  }
}
