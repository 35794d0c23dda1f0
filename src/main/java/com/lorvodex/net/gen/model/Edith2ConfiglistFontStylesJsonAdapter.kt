/*
 * Converts Edith2ConfiglistFontStyles to and from a JSON object with Moshi. fromJson reads the
 * object's keys, matches each against the options table and passes each value through one shared
 * nullable String adapter. toJson writes both keys in a fixed order through the same adapter. The
 * options table and the adapter are built once, in the constructor, and both methods read them.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistFontStylesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistFontStyles>() {
  private var options: JsonReader.Options = JsonReader.Options.of("textPackage", "md5")

  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "textPackage")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistFontStyles>? = null

  /**
   * The capacity of 48 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 26
   * for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistFontStyles").append(')')
  }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistFontStyles {
    var textPackage: String? = null
    var md5: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for textPackage, 1 for md5) or -1 for any
      // other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> textPackage = nullableStringAdapter.fromJson(reader)
        1 -> md5 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is skipped together with its value, so the reader stays lined up on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistFontStyles(textPackage = textPackage, md5 = md5)
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistFontStyles?) {
    if (value_ == null) {
      // Null is refused here; a nullSafe() wrapper handles null before this method is called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("textPackage")
    nullableStringAdapter.toJson(writer, value_.textPackage)
    writer.name("md5")
    nullableStringAdapter.toJson(writer, value_.md5)
    writer.endObject()
  }
}
