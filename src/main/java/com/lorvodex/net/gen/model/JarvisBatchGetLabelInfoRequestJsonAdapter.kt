/*
 * Moshi adapter type for JarvisBatchGetLabelInfoRequest. Its init block throws
 * NullPointerException, so construction fails, and fromJson and toJson also throw on every call.
 * The lateinit field is typed as a non-null array of label items, matching labelInfoReqs.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JarvisBatchGetLabelInfoRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisBatchGetLabelInfoRequest>() {
  private lateinit var options: JsonReader.Options

  /**
   * Non-null array type, because labelInfoReqs has no default.
   */
  private lateinit var arrayOfJarvisBatchGetLabelInfoRequestItemAdapter:
      JsonAdapter<Array<JarvisBatchGetLabelInfoRequestItem>>

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Throws on every call, whatever the reader holds.
   */
  override fun fromJson(reader: JsonReader): JarvisBatchGetLabelInfoRequest? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: JarvisBatchGetLabelInfoRequest?) {
    throw NullPointerException()
  }

  /**
   * Capacity 52 is 21 prefix characters, 30 for the type name and 1 for ")".
   */
  public override fun toString(): String =
      buildString(52) { append("GeneratedJsonAdapter(JarvisBatchGetLabelInfoRequest)") }
}
