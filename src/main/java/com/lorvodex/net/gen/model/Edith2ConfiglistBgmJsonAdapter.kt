/*
 * Serializes Edith2ConfiglistBgm with the same seven snake_case keys as the DTO adapter. One
 * Moshi-supplied adapter is reused for all six String fields and another handles the BigDecimal
 * duration. Both are looked up in the constructor, so building this adapter fails if the Moshi
 * instance cannot supply either. fromJson accepts keys in any order and ignores unknown ones, and
 * toJson emits them in options order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class Edith2ConfiglistBgmJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistBgm>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("music_id", "name", "music_duration", "md5sum", "url", "img", "singer")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "musicId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "musicDuration")

  /**
   * 41 is 21 prefix characters plus 19 for the class name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Edith2ConfiglistBgm").append(')') }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistBgm {
    var musicId: String? = null
    var name: String? = null
    var musicDuration: BigDecimal? = null
    var md5sum: String? = null
    var url: String? = null
    var img: String? = null
    var singer: String? = null
    // beginObject rejects anything but an object, including a bare JSON null, so callers needing
    // null must wrap this adapter with nullSafe().
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> musicId = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> musicDuration = bigDecimalAdapter.fromJson(reader)
        3 -> md5sum = stringAdapter.fromJson(reader)
        4 -> url = stringAdapter.fromJson(reader)
        5 -> img = stringAdapter.fromJson(reader)
        6 -> singer = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Edith2ConfiglistBgm declares no defaults, so every field is passed explicitly, and is null
    // wherever its key was missing or held JSON null.
    return Edith2ConfiglistBgm(
        musicId = musicId,
        name = name,
        musicDuration = musicDuration,
        md5sum = md5sum,
        url = url,
        img = img,
        singer = singer
    )
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistBgm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("music_id")
    stringAdapter.toJson(writer, value_.musicId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("music_duration")
    bigDecimalAdapter.toJson(writer, value_.musicDuration)
    writer.name("md5sum")
    stringAdapter.toJson(writer, value_.md5sum)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.name("singer")
    stringAdapter.toJson(writer, value_.singer)
    writer.endObject()
  }
}
