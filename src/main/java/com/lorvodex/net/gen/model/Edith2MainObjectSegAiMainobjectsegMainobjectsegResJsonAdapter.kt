/*
 * Turns the status-and-results object into JSON and back with Moshi's streaming reader and writer.
 * The constructor gets one adapter per field type from the given Moshi instance, and fromJson and
 * toJson hand each field to that adapter. Result entries are therefore read by whatever adapter
 * Moshi returns for their element type. Reading accepts keys in any order and skips unknown ones;
 * writing always puts status first, then result.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MainObjectSegAiMainobjectsegMainobjectsegResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MainObjectSegAiMainobjectsegMainobjectsegRes>() {
  /**
   * selectName returns a position in this list, so fromJson's branches rely on 0 being status and
   * 1 being result. Reordering the list without changing the branches would swap the two fields.
   */
  private var options: JsonReader.Options = JsonReader.Options.of(
      "status", "result"
  )

  private var bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "status")

  private var nullableArrayOfEdith2MainObjectSegResultAdapter:
      JsonAdapter<Array<Edith2MainObjectSegResult>?> =
      moshi.adapter(Types.arrayOf(Edith2MainObjectSegResult::class.java), emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<Edith2MainObjectSegAiMainobjectsegMainobjectsegRes>? =
      null

  override fun fromJson(reader: JsonReader): Edith2MainObjectSegAiMainobjectsegMainobjectsegRes {
    var status: BigDecimal? = null
    var result: Array<Edith2MainObjectSegResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in the options gives -1. Skipping both the name and its value moves the reader
      // on to the next key.
      when (reader.selectName(options)) {
        0 -> status = bigDecimalAdapter.fromJson(reader)
        1 -> result = nullableArrayOfEdith2MainObjectSegResultAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its field null. If a key appears twice, the later value
    // overwrites the earlier one.
    return Edith2MainObjectSegAiMainobjectsegMainobjectsegRes(status, result)
  }

  override fun toJson(writer: JsonWriter,
      value: Edith2MainObjectSegAiMainobjectsegMainobjectsegRes?) {
    // A null object is rejected here instead of being written as JSON null; wrapping this adapter
    // with nullSafe() handles null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    bigDecimalAdapter.toJson(writer, value.status)
    writer.name("result")
    nullableArrayOfEdith2MainObjectSegResultAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(Edith2MainObjectSegAiMainobjectsegMainobjectsegRes)"
}
