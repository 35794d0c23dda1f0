/*
 * Converts Edith2ConfiglistTextDto to and from JSON objects with Moshi. The per-type adapters are
 * looked up from the Moshi instance once, in the field initializers, and each is shared by every
 * property of its type. fromJson matches each key against a fixed name table and routes the value
 * to the matching adapter. It builds the object only after the closing brace. toJson writes all
 * thirteen keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * JSON adapter for [Edith2ConfiglistTextDto].
 */
class Edith2ConfiglistTextDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistTextDto>() {
  /**
   * Each name's index here is its branch number in fromJson; for example "titleFont" sits at index
   * 7 and is handled by branch 7. Adding, removing or reordering a name must be mirrored in that
   * when block, or values land in the wrong property.
   */
  private var options: JsonReader.Options = JsonReader.Options.of("desc", "positionX", "positionY",
      "rotationAngle", "startTime", "endTime", "zoomMultiple", "titleFont", "effectFont", "textColor",
      "descList", "effectFonts", "colorStyleFont")

  /**
   * One String adapter serves both desc and textColor. The field name passed only labels Moshi's
   * lookup errors, so it need not name every field that uses the adapter.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "desc")
  /**
   * Shared by all six numeric properties. The Moshi instance must be able to supply a BigDecimal
   * adapter, because the lookup runs while this adapter is constructed and fails there otherwise.
   */
  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "positionX")
  /**
   * Used for both titleFont and colorStyleFont, which share this type.
   */
  private var nullableEdith2ConfiglistPhotoAlbumTitleFontDtoAdapter:
      JsonAdapter<Edith2ConfiglistPhotoAlbumTitleFontDto?> =
      moshi.adapter(Edith2ConfiglistPhotoAlbumTitleFontDto::class.java, emptySet(), "titleFont")
  private var nullableEdith2ConfiglistEffectFontDtoAdapter:
      JsonAdapter<Edith2ConfiglistEffectFontDto?> =
      moshi.adapter(Edith2ConfiglistEffectFontDto::class.java, emptySet(), "effectFont")
  /**
   * Types.arrayOf builds an array type, so a JSON array decodes into a Kotlin Array, matching the
   * property, rather than a List.
   */
  private var nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "descList")
  private var nullableArrayOfEdith2ConfiglistEffectFontDtoAdapter:
      JsonAdapter<Array<Edith2ConfiglistEffectFontDto>?> =
      moshi.adapter(Types.arrayOf(Edith2ConfiglistEffectFontDto::class.java), emptySet(), "effectFonts")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTextDto>? = null

  /**
   * Never returns null. A key that is absent or given as JSON null leaves its property null, which
   * equals the property's default. If a key repeats, the later value overwrites the earlier one,
   * so {"desc":"a","desc":"b"} yields desc "b".
   */
  override fun fromJson(reader: JsonReader): Edith2ConfiglistTextDto? {
    var desc: String? = null
    var positionX: BigDecimal? = null
    var positionY: BigDecimal? = null
    var rotationAngle: BigDecimal? = null
    var startTime: BigDecimal? = null
    var endTime: BigDecimal? = null
    var zoomMultiple: BigDecimal? = null
    var titleFont: Edith2ConfiglistPhotoAlbumTitleFontDto? = null
    var effectFont: Edith2ConfiglistEffectFontDto? = null
    var textColor: String? = null
    var descList: Array<String>? = null
    var effectFonts: Array<Edith2ConfiglistEffectFontDto>? = null
    var colorStyleFont: Edith2ConfiglistPhotoAlbumTitleFontDto? = null
    // Fails unless the next token starts an object, so a bare JSON null for the whole value is not
    // accepted by this method.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> desc = nullableStringAdapter.fromJson(reader)
        1 -> positionX = nullableBigDecimalAdapter.fromJson(reader)
        2 -> positionY = nullableBigDecimalAdapter.fromJson(reader)
        3 -> rotationAngle = nullableBigDecimalAdapter.fromJson(reader)
        4 -> startTime = nullableBigDecimalAdapter.fromJson(reader)
        5 -> endTime = nullableBigDecimalAdapter.fromJson(reader)
        6 -> zoomMultiple = nullableBigDecimalAdapter.fromJson(reader)
        7 -> titleFont = nullableEdith2ConfiglistPhotoAlbumTitleFontDtoAdapter.fromJson(reader)
        8 -> effectFont = nullableEdith2ConfiglistEffectFontDtoAdapter.fromJson(reader)
        9 -> textColor = nullableStringAdapter.fromJson(reader)
        10 -> descList = nullableArrayOfStringAdapter.fromJson(reader)
        11 -> effectFonts = nullableArrayOfEdith2ConfiglistEffectFontDtoAdapter.fromJson(reader)
        12 -> colorStyleFont = nullableEdith2ConfiglistPhotoAlbumTitleFontDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned, even when the unknown
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // The object is built only after the closing brace is consumed, so a parse error part way
    // through yields no partial instance.
    reader.endObject()
    // Locals are passed positionally in the data class's declaration order, which here differs
    // from nothing in options. If the data class gains or reorders properties, this call must
    // follow it.
    return Edith2ConfiglistTextDto(desc, positionX, positionY, rotationAngle, startTime, endTime,
        zoomMultiple, titleFont, effectFont, textColor, descList, effectFonts, colorStyleFont)
  }

  /**
   * Rejects a null value instead of writing JSON null. Otherwise it hands every property to its
   * adapter, null or not, in the order below.
   */
  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistTextDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value.desc)
    writer.name("positionX")
    nullableBigDecimalAdapter.toJson(writer, value.positionX)
    writer.name("positionY")
    nullableBigDecimalAdapter.toJson(writer, value.positionY)
    writer.name("rotationAngle")
    nullableBigDecimalAdapter.toJson(writer, value.rotationAngle)
    writer.name("startTime")
    nullableBigDecimalAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    nullableBigDecimalAdapter.toJson(writer, value.endTime)
    writer.name("zoomMultiple")
    nullableBigDecimalAdapter.toJson(writer, value.zoomMultiple)
    writer.name("titleFont")
    nullableEdith2ConfiglistPhotoAlbumTitleFontDtoAdapter.toJson(writer, value.titleFont)
    writer.name("effectFont")
    nullableEdith2ConfiglistEffectFontDtoAdapter.toJson(writer, value.effectFont)
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.name("descList")
    nullableArrayOfStringAdapter.toJson(writer, value.descList)
    writer.name("effectFonts")
    nullableArrayOfEdith2ConfiglistEffectFontDtoAdapter.toJson(writer, value.effectFonts)
    writer.name("colorStyleFont")
    nullableEdith2ConfiglistPhotoAlbumTitleFontDtoAdapter.toJson(writer, value.colorStyleFont)
    writer.endObject()
  }

  /**
   * Fixed label returned when this adapter is printed or logged.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTextDto)"
}
