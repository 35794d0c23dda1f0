/*
 * Turns one key/value entry into JSON and back. The key goes through a String adapter. The value
 * goes through the adapter Moshi supplies for the nested value class, so the nested object is read
 * and written entirely by that adapter. Unknown keys are skipped, and keys that are absent stay
 * null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2MainObjectSegResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MainObjectSegResult>() {
  /**
   * Position 0 is key and 1 is value in fromJson's when; keep the two in step.
   */
  private var options: JsonReader.Options = JsonReader.Options.of(
      "key", "value"
  )

  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  private var nullableEdith2MainObjectSegValueAdapter: JsonAdapter<Edith2MainObjectSegValue?> =
      moshi.adapter(Edith2MainObjectSegValue::class.java, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<Edith2MainObjectSegResult>? = null

  override fun fromJson(reader: JsonReader): Edith2MainObjectSegResult {
    var key: String? = null
    var value: Edith2MainObjectSegValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        // The nested adapter reads the whole value object, including its closing brace, before the
        // loop checks for another key.
        1 -> value = nullableEdith2MainObjectSegValueAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2MainObjectSegResult(key, value)
  }

  override fun toJson(writer: JsonWriter, value: Edith2MainObjectSegResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.name("value")
    // Here the parameter named value is the whole entry, while value.value is its nested field.
    nullableEdith2MainObjectSegValueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2MainObjectSegResult)"
}
