/*
 * Converts Edith2ConfiglistTabGuideListRes to and from a JSON object whose only known key is
 * "tabGuides". The array delegate is resolved from Moshi once at construction. A Moshi instance
 * that cannot supply an adapter for Array<Edith2ConfiglistTabGuideDTO> therefore fails when this
 * adapter is built, not on the first parse.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistTabGuideListResJsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistTabGuideListRes>() {
  /**
   * Index 0 is the only match; every other key makes selectName return -1.
   */
  private var options: Options = Options.of("tabGuides")

  private var nullableArrayOfEdith2ConfiglistTabGuideDTOAdapter:
      JsonAdapter<Array<Edith2ConfiglistTabGuideDTO>> =
      moshi.adapter(Array<Edith2ConfiglistTabGuideDTO>::class.java, emptySet(), "tabGuides")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTabGuideListRes>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTabGuideListRes)"

  public override fun fromJson(reader: JsonReader): Edith2ConfiglistTabGuideListRes {
    var tabGuides: Array<Edith2ConfiglistTabGuideDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The delegate parses the whole array, so each element is read by whatever adapter Moshi
        // supplies for Edith2ConfiglistTabGuideDTO.
        0 -> tabGuides = nullableArrayOfEdith2ConfiglistTabGuideDTOAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves tabGuides null, and a repeated key keeps the last array read.
    return Edith2ConfiglistTabGuideListRes(tabGuides = tabGuides)
  }

  public override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistTabGuideListRes?) {
    // Throws on null input rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabGuides")
    nullableArrayOfEdith2ConfiglistTabGuideDTOAdapter.toJson(writer, value_.tabGuides)
    writer.endObject()
  }
}
