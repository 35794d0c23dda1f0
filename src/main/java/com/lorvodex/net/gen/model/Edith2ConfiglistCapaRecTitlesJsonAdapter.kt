/*
 * Reads and writes Edith2ConfiglistCapaRecTitles as a JSON object with the keys file_id, titles
 * and new_titles, using three adapters obtained from the Moshi instance in the constructor. On
 * read, unknown keys are skipped and missing ones leave their field null. Every write emits all
 * three keys in that order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class Edith2ConfiglistCapaRecTitlesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistCapaRecTitles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file_id", "titles", "new_titles")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "fileId")

  /**
   * Types.arrayOf builds the String[] type, so titles decodes a JSON array of strings into
   * Array<String>; for example, ["a","b"] becomes a two-element array.
   */
  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter<Array<String>?>(Types.arrayOf(String::class.java), emptySet(), "titles")

  private val nullableArrayOfEdith2ConfiglistNewTitlesAdapter:
      JsonAdapter<Array<Edith2ConfiglistNewTitles>?> =
      moshi.adapter<Array<Edith2ConfiglistNewTitles>?>(
      Types.arrayOf(Edith2ConfiglistNewTitles::class.java), emptySet(), "newTitles")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistCapaRecTitles>? = null

  /**
   * 51 = 21 prefix characters + 29 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("Edith2ConfiglistCapaRecTitles").append(')') }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistCapaRecTitles {
    var fileId: String? = null
    var titles: Array<String>? = null
    var newTitles: Array<Edith2ConfiglistNewTitles>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fileId = nullableStringAdapter.fromJson(reader)
        1 -> titles = nullableArrayOfStringAdapter.fromJson(reader)
        // Each new_titles element is parsed by whatever adapter Moshi resolves for
        // Edith2ConfiglistNewTitles.
        2 -> newTitles = nullableArrayOfEdith2ConfiglistNewTitlesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistCapaRecTitles(
        fileId = fileId,
        titles = titles,
        newTitles = newTitles
    )
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistCapaRecTitles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file_id")
    nullableStringAdapter.toJson(writer, value_.fileId)
    writer.name("titles")
    // An empty titles array is always written as [], while a null one depends on the writer's null
    // setting.
    nullableArrayOfStringAdapter.toJson(writer, value_.titles)
    writer.name("new_titles")
    nullableArrayOfEdith2ConfiglistNewTitlesAdapter.toJson(writer, value_.newTitles)
    writer.endObject()
  }
}
