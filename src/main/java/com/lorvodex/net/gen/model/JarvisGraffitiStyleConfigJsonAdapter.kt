/*
 * Converts JarvisGraffitiStyleConfig to and from a JSON object with name, id and icon_url keys,
 * where icon_url is carried by the property iconUrl. name and iconUrl share one String adapter and
 * id uses a BigDecimal adapter, both looked up from Moshi at construction and reused by fromJson
 * and toJson.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisGraffitiStyleConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisGraffitiStyleConfig>() {
  /**
   * Renaming icon_url here without also changing the name written in toJson would make written
   * objects read back with a null iconUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "icon_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<JarvisGraffitiStyleConfig>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(JarvisGraffitiStyleConfig)") }

  override fun fromJson(reader: JsonReader): JarvisGraffitiStyleConfig {
    var name: String? = null
    var id: BigDecimal? = null
    var iconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableBigDecimalAdapter.fromJson(reader)
        2 -> iconUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips an unknown value whole, even a nested object or array, so it cannot
          // shift later keys into the wrong branch.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JarvisGraffitiStyleConfig(
        name = name,
        id = id,
        iconUrl = iconUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: JarvisGraffitiStyleConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableBigDecimalAdapter.toJson(writer, value_.id)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.endObject()
  }
}
