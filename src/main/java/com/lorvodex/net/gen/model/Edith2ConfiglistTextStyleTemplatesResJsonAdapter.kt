/*
 * Converts Edith2ConfiglistTextStyleTemplatesRes to and from JSON with Moshi. titleFonts must be
 * present and not null, while fontStyles may be absent or null. fromJson gathers both values by
 * key and checks titleFonts again after the object closes. toJson writes both keys in a fixed
 * order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Edith2ConfiglistTextStyleTemplatesRes].
 */
class Edith2ConfiglistTextStyleTemplatesResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistTextStyleTemplatesRes>() {
  /**
   * Index 0 selects the titleFonts branch and index 1 the fontStyles branch in fromJson. Keep both
   * in step.
   */
  private var options: JsonReader.Options = JsonReader.Options.of("titleFonts", "fontStyles")

  /**
   * Typed non-null to match the required property. fromJson still guards its result with an elvis
   * check, which turns a null result into a JsonDataException.
   */
  private var arrayOfEdith2ConfiglistTitleFontsAdapter:
      JsonAdapter<Array<Edith2ConfiglistTitleFonts>> =
      moshi.adapter(Types.arrayOf(Edith2ConfiglistTitleFonts::class.java), emptySet(), "titleFonts")
  private var nullableArrayOfEdith2MediaVideoFontDtoAdapter:
      JsonAdapter<Array<Edith2MediaVideoFontDto>?> =
      moshi.adapter(Types.arrayOf(Edith2MediaVideoFontDto::class.java), emptySet(), "fontStyles")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTextStyleTemplatesRes>? = null

  override fun fromJson(reader: JsonReader): Edith2ConfiglistTextStyleTemplatesRes? {
    var titleFonts: Array<Edith2ConfiglistTitleFonts>? = null
    var fontStyles: Array<Edith2MediaVideoFontDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while the reader's path still points at this
        // key. A missing key is caught only later, at construction.
        0 -> titleFonts = arrayOfEdith2ConfiglistTitleFontsAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'titleFonts' was null at ${reader.path}")
        1 -> fontStyles = nullableArrayOfEdith2MediaVideoFontDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // titleFonts can only still be null here if the key never appeared, since a null value would
    // already have thrown. So {} or {"fontStyles":[]} raises the missing-value error.
    return Edith2ConfiglistTextStyleTemplatesRes(
        titleFonts ?: throw JsonDataException("Required value 'titleFonts' missing at ${reader.path}"),
        fontStyles)
  }

  /**
   * Both keys are always written, fontStyles even when null. titleFonts cannot be null here
   * because the property type forbids it.
   */
  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistTextStyleTemplatesRes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titleFonts")
    arrayOfEdith2ConfiglistTitleFontsAdapter.toJson(writer, value.titleFonts)
    writer.name("fontStyles")
    nullableArrayOfEdith2MediaVideoFontDtoAdapter.toJson(writer, value.fontStyles)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTextStyleTemplatesRes)"
}
