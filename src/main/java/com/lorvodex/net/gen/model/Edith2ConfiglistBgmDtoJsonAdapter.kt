/*
 * Maps Edith2ConfiglistBgmDto to and from a JSON object with seven snake_case keys. Two adapters
 * are resolved once from the Moshi instance when this adapter is built: one is shared by all six
 * String fields, and the other handles the BigDecimal musicDuration. fromJson collects values into
 * locals as keys arrive, in any order, and then builds the object. toJson writes all seven keys in
 * the fixed order of options.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class Edith2ConfiglistBgmDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistBgmDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("music_id", "name", "music_duration", "md5sum", "url", "img", "singer")

  /**
   * The musicId label is only what Moshi is told; this same instance reads and writes every String
   * field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "musicId")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "musicDuration")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistBgmDto>? = null

  /**
   * 44 = 21 for the prefix + 22 for the class name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Edith2ConfiglistBgmDto").append(')') }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistBgmDto {
    var musicId: String? = null
    var name: String? = null
    var musicDuration: BigDecimal? = null
    var md5sum: String? = null
    var url: String? = null
    var img: String? = null
    var singer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> musicId = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        // How music_duration is parsed depends entirely on the BigDecimal adapter that the Moshi
        // instance supplies.
        2 -> musicDuration = nullableBigDecimalAdapter.fromJson(reader)
        3 -> md5sum = nullableStringAdapter.fromJson(reader)
        4 -> url = nullableStringAdapter.fromJson(reader)
        5 -> img = nullableStringAdapter.fromJson(reader)
        6 -> singer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input leave their locals null, and a repeated key keeps its last value.
    return Edith2ConfiglistBgmDto(
        musicId = musicId,
        name = name,
        musicDuration = musicDuration,
        md5sum = md5sum,
        url = url,
        img = img,
        singer = singer
    )
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistBgmDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("music_id")
    nullableStringAdapter.toJson(writer, value_.musicId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("music_duration")
    nullableBigDecimalAdapter.toJson(writer, value_.musicDuration)
    writer.name("md5sum")
    nullableStringAdapter.toJson(writer, value_.md5sum)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("singer")
    nullableStringAdapter.toJson(writer, value_.singer)
    writer.endObject()
  }
}
