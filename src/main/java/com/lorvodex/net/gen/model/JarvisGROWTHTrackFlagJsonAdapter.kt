/*
 * Maps JarvisGROWTHTrackFlag to and from a one-key JSON object whose flag key holds a string,
 * using the String adapter looked up from Moshi once at construction.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisGROWTHTrackFlagJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisGROWTHTrackFlag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("flag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "flag")

  @Volatile
  private var constructorRef: Constructor<JarvisGROWTHTrackFlag>? = null

  /**
   * The capacity 43 is exactly the length of the appended text: 21 for GeneratedJsonAdapter( plus
   * 21 for the class name plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(JarvisGROWTHTrackFlag)") }

  override fun fromJson(reader: JsonReader): JarvisGROWTHTrackFlag {
    var flag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than flag gives -1, and selectName leaves that name unread, so skipName must
      // run before skipValue or the reader would still be on the name.
      when (reader.selectName(options)) {
        0 -> flag = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JarvisGROWTHTrackFlag(
        flag = flag
    )
  }

  override fun toJson(writer: JsonWriter, value_: JarvisGROWTHTrackFlag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flag")
    nullableStringAdapter.toJson(writer, value_.flag)
    writer.endObject()
  }
}
