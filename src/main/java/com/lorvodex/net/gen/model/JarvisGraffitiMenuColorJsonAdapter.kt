/*
 * Converts JarvisGraffitiMenuColor to and from a JSON object with id and color keys. The id goes
 * through a BigDecimal adapter and the color through a String adapter, both fetched from Moshi
 * once when this adapter is constructed.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisGraffitiMenuColorJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisGraffitiMenuColor>() {
  /**
   * id is index 0 and color is index 1, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "color")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<JarvisGraffitiMenuColor>? = null

  /**
   * The capacity 45 equals the length of the appended text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(JarvisGraffitiMenuColor)") }

  /**
   * A JSON object like {"color": "#fff"} ends with id still null, and duplicate keys keep the last
   * value read.
   */
  override fun fromJson(reader: JsonReader): JarvisGraffitiMenuColor {
    var id: BigDecimal? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableBigDecimalAdapter.fromJson(reader)
        1 -> color = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JarvisGraffitiMenuColor(
        id = id,
        color = color
    )
  }

  override fun toJson(writer: JsonWriter, value_: JarvisGraffitiMenuColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableBigDecimalAdapter.toJson(writer, value_.id)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
