/*
 * Reads and writes JarvisNotePostComponentConfig as a JSON object through Moshi. A name table
 * routes each key to a Boolean or String delegate, which is taken from Moshi when the adapter is
 * built. The config is constructed after the closing brace.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisNotePostComponentConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JarvisNotePostComponentConfig>() {
  /**
   * The position in this table is what selectName returns: 0 routes to show and 1 routes to tip.
   */
  private var options: Options = Options.of("show", "tip")

  private var nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show")

  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tip")

  @Volatile
  private var constructorRef: Constructor<JarvisNotePostComponentConfig>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(JarvisNotePostComponentConfig)"

  public override fun fromJson(reader: JsonReader): JarvisNotePostComponentConfig {
    var show: Boolean? = null
    var tip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> show = nullableBooleanAdapter.fromJson(reader)
        1 -> tip = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key is dropped whole, name and then value, so the reader stays in step with
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JarvisNotePostComponentConfig(show = show, tip = tip)
  }

  public override fun toJson(writer: JsonWriter, value_: JarvisNotePostComponentConfig?) {
    // A null root value is rejected here. Callers that need null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show")
    nullableBooleanAdapter.toJson(writer, value_.show)
    writer.name("tip")
    nullableStringAdapter.toJson(writer, value_.tip)
    writer.endObject()
  }
}
