/*
 * Maps Edith2ConfiglistFileHighlight to and from a JSON object with two optional integer keys,
 * startTime and endTime. One boxed Int adapter, resolved once from Moshi, handles both keys.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class Edith2ConfiglistFileHighlightJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistFileHighlight>() {
  private var options: JsonReader.Options? = null

  private var nullableIntAdapter: JsonAdapter<Int?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistFileHighlight>? = null

  init {
    options = JsonReader.Options.of("startTime", "endTime")
    // javaObjectType requests the boxed Integer type rather than primitive int, so the adapter can
    // stand for Int? properties.
    nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "startTime")
  }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistFileHighlight {
    var startTime: Int? = null
    var endTime: Int? = null
    reader.beginObject()
    // Keys may come in any order; startTime maps to index 0 and endTime to 1. An absent key leaves
    // its time null, so {"endTime": 5} yields startTime null and endTime 5.
    while (reader.hasNext()) {
      when (reader.selectName(options!!)) {
        0 -> startTime = nullableIntAdapter!!.fromJson(reader)
        1 -> endTime = nullableIntAdapter!!.fromJson(reader)
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistFileHighlight(startTime, endTime)
  }

  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistFileHighlight?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("startTime")
    nullableIntAdapter!!.toJson(writer, value.startTime)
    writer.name("endTime")
    nullableIntAdapter!!.toJson(writer, value.endTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistFileHighlight)"
}
