/*
 * Converts Edith2ConfiglistCapaTitleRecommendRes to and from a JSON object holding a rec_titles
 * array, with each element handled by the Moshi adapter for Edith2ConfiglistCapaRecTitles. The
 * array adapter is resolved once in the constructor and reused for both reading and writing.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class Edith2ConfiglistCapaTitleRecommendResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistCapaTitleRecommendRes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rec_titles")

  private val arrayOfEdith2ConfiglistCapaRecTitlesAdapter:
      JsonAdapter<Array<Edith2ConfiglistCapaRecTitles>?> =
      moshi.adapter<Array<Edith2ConfiglistCapaRecTitles>?>(
      Types.arrayOf(Edith2ConfiglistCapaRecTitles::class.java), emptySet(), "recTitles")

  /**
   * 59 = 21 prefix characters + 37 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("Edith2ConfiglistCapaTitleRecommendRes").append(')') }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistCapaTitleRecommendRes {
    var recTitles: Array<Edith2ConfiglistCapaRecTitles>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> recTitles = arrayOfEdith2ConfiglistCapaRecTitlesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // recTitles has no default, so it is always passed, and it is null when rec_titles was absent
    // or JSON null.
    return Edith2ConfiglistCapaTitleRecommendRes(recTitles = recTitles)
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistCapaTitleRecommendRes?) {
    // A null value is rejected outright instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rec_titles")
    arrayOfEdith2ConfiglistCapaRecTitlesAdapter.toJson(writer, value_.recTitles)
    writer.endObject()
  }
}
