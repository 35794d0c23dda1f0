/*
 * Converts Edith2ConfiglistTexts to and from JSON objects with Moshi. Adapters for each property
 * type are fetched from the Moshi instance when this adapter is constructed and reused for every
 * call. fromJson fills thirteen locals by key and skips any other key, then constructs the object
 * once the closing brace is read. toJson emits the same thirteen keys in a fixed order, with the
 * font keys first.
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
 * JSON adapter for [Edith2ConfiglistTexts].
 */
class Edith2ConfiglistTextsJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistTexts>() {
  /**
   * The position of each name is the branch number used in fromJson; "titleFont" is 0 here and
   * "colorStyleFont" is 12. The two lists must change together.
   */
  private var options: JsonReader.Options = JsonReader.Options.of("titleFont", "effectFont", "desc",
      "positionX", "positionY", "rotationAngle", "startTime", "endTime", "zoomMultiple", "textColor",
      "descList", "effectFonts", "colorStyleFont")

  /**
   * Serves both titleFont and colorStyleFont, since both properties have this type.
   */
  private var nullableEdith2ConfiglistTitleFontAdapter: JsonAdapter<Edith2ConfiglistTitleFont?> =
      moshi.adapter(Edith2ConfiglistTitleFont::class.java, emptySet(), "titleFont")
  private var nullableEdith2ConfiglistEffectFontAdapter: JsonAdapter<Edith2ConfiglistEffectFont?> =
      moshi.adapter(Edith2ConfiglistEffectFont::class.java, emptySet(), "effectFont")
  /**
   * Reused for desc and textColor; the field name argument only labels Moshi's lookup errors.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "desc")
  /**
   * One adapter for all six numeric properties. The Moshi instance must be able to provide a
   * BigDecimal adapter, or construction of this adapter fails at this lookup.
   */
  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "positionX")
  private var nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "descList")
  /**
   * Types.arrayOf yields the element-array type, so effectFonts decodes into an Array of
   * Edith2ConfiglistEffectFont.
   */
  private var nullableArrayOfEdith2ConfiglistEffectFontAdapter:
      JsonAdapter<Array<Edith2ConfiglistEffectFont>?> =
      moshi.adapter(Types.arrayOf(Edith2ConfiglistEffectFont::class.java), emptySet(), "effectFonts")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTexts>? = null

  /**
   * Always returns a new instance, never null. A missing key or JSON null leaves that property
   * null. A repeated key keeps its last value, so {"textColor":"x","textColor":null} ends with
   * textColor null.
   */
  override fun fromJson(reader: JsonReader): Edith2ConfiglistTexts? {
    var titleFont: Edith2ConfiglistTitleFont? = null
    var effectFont: Edith2ConfiglistEffectFont? = null
    var desc: String? = null
    var positionX: BigDecimal? = null
    var positionY: BigDecimal? = null
    var rotationAngle: BigDecimal? = null
    var startTime: BigDecimal? = null
    var endTime: BigDecimal? = null
    var zoomMultiple: BigDecimal? = null
    var textColor: String? = null
    var descList: Array<String>? = null
    var effectFonts: Array<Edith2ConfiglistEffectFont>? = null
    var colorStyleFont: Edith2ConfiglistTitleFont? = null
    // Throws unless the next token opens an object, so a JSON null for the whole value needs a
    // nullSafe() wrapper.
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1 and falls to the skip branch. Every other result is an
      // index 0 to 12.
      when (reader.selectName(options)) {
        0 -> titleFont = nullableEdith2ConfiglistTitleFontAdapter.fromJson(reader)
        1 -> effectFont = nullableEdith2ConfiglistEffectFontAdapter.fromJson(reader)
        2 -> desc = nullableStringAdapter.fromJson(reader)
        3 -> positionX = nullableBigDecimalAdapter.fromJson(reader)
        4 -> positionY = nullableBigDecimalAdapter.fromJson(reader)
        5 -> rotationAngle = nullableBigDecimalAdapter.fromJson(reader)
        6 -> startTime = nullableBigDecimalAdapter.fromJson(reader)
        7 -> endTime = nullableBigDecimalAdapter.fromJson(reader)
        8 -> zoomMultiple = nullableBigDecimalAdapter.fromJson(reader)
        9 -> textColor = nullableStringAdapter.fromJson(reader)
        10 -> descList = nullableArrayOfStringAdapter.fromJson(reader)
        11 -> effectFonts = nullableArrayOfEdith2ConfiglistEffectFontAdapter.fromJson(reader)
        12 -> colorStyleFont = nullableEdith2ConfiglistTitleFontAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the whole value, not just the name, keeps the reader positioned at the next
          // key even for nested unknown values.
          reader.skipValue()
        }
      }
    }
    // Construction waits until the closing brace is consumed, so a failure mid-object produces no
    // partially filled instance.
    reader.endObject()
    // Arguments go positionally in the data class's property order, which here matches the options
    // order.
    return Edith2ConfiglistTexts(titleFont, effectFont, desc, positionX, positionY, rotationAngle,
        startTime, endTime, zoomMultiple, textColor, descList, effectFonts, colorStyleFont)
  }

  /**
   * Throws for a null value rather than emitting JSON null. Otherwise every property goes to its
   * adapter, null or not, in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistTexts?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titleFont")
    nullableEdith2ConfiglistTitleFontAdapter.toJson(writer, value.titleFont)
    writer.name("effectFont")
    nullableEdith2ConfiglistEffectFontAdapter.toJson(writer, value.effectFont)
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
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.name("descList")
    nullableArrayOfStringAdapter.toJson(writer, value.descList)
    writer.name("effectFonts")
    nullableArrayOfEdith2ConfiglistEffectFontAdapter.toJson(writer, value.effectFonts)
    writer.name("colorStyleFont")
    nullableEdith2ConfiglistTitleFontAdapter.toJson(writer, value.colorStyleFont)
    writer.endObject()
  }

  /**
   * Fixed label returned when this adapter is printed or logged.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTexts)"
}
