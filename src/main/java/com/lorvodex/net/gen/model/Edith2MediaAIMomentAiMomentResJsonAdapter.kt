/*
 * Turns the moment response into JSON and back. The response holds a status object and an optional
 * array of demo entries, each handled by an adapter Moshi resolves when this adapter is built.
 * fromJson collects the two known keys in any order and skips all others. toJson always writes
 * responseStatus first, then demos.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class Edith2MediaAIMomentAiMomentResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MediaAIMomentAiMomentRes>() {
  /**
   * Index 0 is responseStatus and 1 is demos in fromJson's when; reordering this list requires
   * matching changes there.
   */
  private var options: JsonReader.Options = JsonReader.Options.of(
      "responseStatus", "demos"
  )

  /**
   * Resolved once at construction for the status object's class; the last argument only names the
   * field in Moshi's error messages.
   */
  private var edith2MediaAIMomentResponseStatusAdapter:
      JsonAdapter<Edith2MediaAIMomentResponseStatus> =
      moshi.adapter(Edith2MediaAIMomentResponseStatus::class.java, emptySet(),
      "responseStatus")

  private var nullableArrayOfEdith2MediaAIMomentDemosAdapter:
      JsonAdapter<Array<Edith2MediaAIMomentDemos>?> =
      moshi.adapter(Types.arrayOf(Edith2MediaAIMomentDemos::class.java), emptySet(), "demos")

  @Volatile
  private var constructorRef: Constructor<Edith2MediaAIMomentAiMomentRes>? = null

  override fun fromJson(reader: JsonReader): Edith2MediaAIMomentAiMomentRes {
    var responseStatus: Edith2MediaAIMomentResponseStatus? = null
    var demos: Array<Edith2MediaAIMomentDemos>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> responseStatus = edith2MediaAIMomentResponseStatusAdapter.fromJson(reader)
        1 -> demos = nullableArrayOfEdith2MediaAIMomentDemosAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If responseStatus never appears, the instance is built with it null, since the local starts
    // null and the constructor parameter accepts null.
    return Edith2MediaAIMomentAiMomentRes(responseStatus, demos)
  }

  override fun toJson(writer: JsonWriter, value: Edith2MediaAIMomentAiMomentRes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("responseStatus")
    edith2MediaAIMomentResponseStatusAdapter.toJson(writer, value.responseStatus)
    writer.name("demos")
    nullableArrayOfEdith2MediaAIMomentDemosAdapter.toJson(writer, value.demos)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(Edith2MediaAIMomentAiMomentRes)"
}
