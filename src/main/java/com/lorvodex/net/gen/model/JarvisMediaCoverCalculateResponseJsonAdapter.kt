/*
 * Reads and writes JarvisMediaCoverCalculateResponse as a JSON object through Moshi. fromJson
 * matches each key against a fixed name table, passes the value to a delegate adapter for its
 * type, and builds the object once the object closes. toJson writes both keys in the same order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisMediaCoverCalculateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JarvisMediaCoverCalculateResponse>() {
  /**
   * The position of each name here is what selectName returns: 0 routes to tipMessage and 1 routes
   * to isHit.
   */
  private val options: Options = Options.of("tipMessage", "isHit")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tipMessage")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can map to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHit")

  @Volatile
  private var constructorRef: Constructor<JarvisMediaCoverCalculateResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(JarvisMediaCoverCalculateResponse)"

  public override fun fromJson(reader: JsonReader): JarvisMediaCoverCalculateResponse {
    var tipMessage: String? = null
    var isHit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options returns -1, and both its name and value are skipped, so
      // extra fields do not break parsing. Keys that are absent leave their property null.
      when (reader.selectName(options)) {
        0 -> tipMessage = nullableStringAdapter.fromJson(reader)
        1 -> isHit = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JarvisMediaCoverCalculateResponse(tipMessage = tipMessage, isHit = isHit)
  }

  public override fun toJson(writer: JsonWriter, value_: JarvisMediaCoverCalculateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tipMessage")
    nullableStringAdapter.toJson(writer, value_.tipMessage)
    writer.name("isHit")
    nullableBooleanAdapter.toJson(writer, value_.isHit)
    writer.endObject()
  }
}
