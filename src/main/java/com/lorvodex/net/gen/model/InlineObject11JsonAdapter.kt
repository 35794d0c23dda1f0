/*
 * Reads and writes InlineObject11 as a JSON object with exactly two known keys. The key may be
 * missing or null. The value must be present and not null, otherwise reading fails.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.hash.HashUtils

class InlineObject11JsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineObject11>() {
  private val options: Options = Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  /**
   * Looked up with the primitive int type, because the value property cannot be null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "value")

  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject11)")

  override fun fromJson(reader: JsonReader): InlineObject11 {
    var key: String? = null
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader)
        // A JSON null for "value" fails at once with Util.unexpectedNull, instead of waiting until
        // the object is built.
        1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "value" never appeared, its local is still null here, and Util.missingProperty fails the
    // read. The key, by contrast, may stay null.
    return InlineObject11(
      key = key,
      value = value ?: throw Util.missingProperty("value", "value", reader)
    )
  }

  /**
   * A null argument throws instead of writing JSON null. Wrap the adapter with nullSafe() for
   * nullable output.
   */
  override fun toJson(writer: JsonWriter, value: InlineObject11?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
