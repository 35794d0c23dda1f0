/*
 * Reads and writes Edith2ConfiglistOneKeyStyleDTO as a JSON object through Moshi. Adapters for
 * strings, the card-hash array, the nested music object and BigDecimal are all fetched from the
 * given Moshi instance during construction. A type Moshi cannot handle therefore makes
 * construction throw instead of a later read. fromJson dispatches on key position and skips
 * unknown keys, and toJson writes six keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistOneKeyStyleDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOneKeyStyleDTO>() {
  private var options: Options = Options.of("image", "name", "cardHashList", "musicInfo", "desc", "id")

  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "image")

  /**
   * Requesting the array class gets Moshi's array adapter, which reads a JSON list and looks up
   * the element adapter for Edith2ConfiglistCardHashDTO from the same Moshi instance.
   */
  private var nullableArrayOfEdith2ConfiglistCardHashDTOAdapter: JsonAdapter<Array<Edith2ConfiglistCardHashDTO>?>
      = moshi.adapter(Array<Edith2ConfiglistCardHashDTO>::class.java, emptySet(), "cardHashList")

  /**
   * A nested musicInfo object is parsed by whatever adapter this Moshi instance resolves for
   * Edith2ConfiglistOneKeyMusicDTO.
   */
  private var nullableEdith2ConfiglistOneKeyMusicDTOAdapter:
      JsonAdapter<Edith2ConfiglistOneKeyMusicDTO?> =
      moshi.adapter(Edith2ConfiglistOneKeyMusicDTO::class.java, emptySet(), "musicInfo")

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyStyleDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyStyleDTO)"

  override fun fromJson(reader: JsonReader): Edith2ConfiglistOneKeyStyleDTO {
    // Absent keys keep these nulls; for example {"name":"a","x":1} yields name "a" with every
    // other property null, and x is skipped through the -1 branch.
    var image: String? = null
    var name: String? = null
    var cardHashList: Array<Edith2ConfiglistCardHashDTO>? = null
    var musicInfo: Edith2ConfiglistOneKeyMusicDTO? = null
    var desc: String? = null
    var id: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> cardHashList = nullableArrayOfEdith2ConfiglistCardHashDTOAdapter.fromJson(reader)
        3 -> musicInfo = nullableEdith2ConfiglistOneKeyMusicDTOAdapter.fromJson(reader)
        4 -> desc = nullableStringAdapter.fromJson(reader)
        5 -> id = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistOneKeyStyleDTO(
      image = image,
      name = name,
      cardHashList = cardHashList,
      musicInfo = musicInfo,
      desc = desc,
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistOneKeyStyleDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written on each call, with nested values going through their own adapters;
    // whether null properties appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("cardHashList")
    nullableArrayOfEdith2ConfiglistCardHashDTOAdapter.toJson(writer, value_.cardHashList)
    writer.name("musicInfo")
    nullableEdith2ConfiglistOneKeyMusicDTOAdapter.toJson(writer, value_.musicInfo)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("id")
    nullableBigDecimalAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
