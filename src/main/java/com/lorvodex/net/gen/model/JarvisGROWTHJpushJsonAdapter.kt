/*
 * Reads and writes JarvisGROWTHJpush as a JSON object with title, content and extras keys, and
 * hands the nested extras object to whatever adapter Moshi supplies for JarvisGROWTHJpushExtras.
 * The JSON key content is carried by the Kotlin property message in both directions.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisGROWTHJpushJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisGROWTHJpush>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "extras")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * This adapter is resolved from the Moshi at construction, so the nested extras object is parsed
   * by it while this reader is positioned on that value.
   */
  private val nullableJarvisGROWTHJpushExtrasAdapter:
      JsonAdapter<JarvisGROWTHJpushExtras?> = moshi.adapter(JarvisGROWTHJpushExtras::class.java,
      emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<JarvisGROWTHJpush>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(JarvisGROWTHJpush)") }

  override fun fromJson(reader: JsonReader): JarvisGROWTHJpush {
    var title: String? = null
    var content: String? = null
    var extras: JarvisGROWTHJpushExtras? = null
    reader.beginObject()
    // An empty object {} reaches endObject with all three locals still null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> content = nullableStringAdapter.fromJson(reader)
        2 -> extras = nullableJarvisGROWTHJpushExtrasAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value read under content becomes message here, and toJson writes message back under
    // content.
    return JarvisGROWTHJpush(
        title = title,
        message = content,
        extras = extras
    )
  }

  override fun toJson(writer: JsonWriter, value_: JarvisGROWTHJpush?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("extras")
    nullableJarvisGROWTHJpushExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
