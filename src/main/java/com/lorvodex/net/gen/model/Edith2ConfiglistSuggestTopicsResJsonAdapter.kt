/*
 * Converts Edith2ConfiglistSuggestTopicsRes to and from a JSON object with the single key
 * "topics". The whole array goes to one delegate that Moshi resolves for
 * Array<Edith2ConfiglistSuggestTopic>. That delegate, in turn, uses whatever element adapter Moshi
 * supplies for the topic type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistSuggestTopicsResJsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistSuggestTopicsRes>() {
  private var options: Options = Options.of("topics")

  /**
   * This delegate is resolved once in the constructor, and reading and writing both go through it,
   * so element handling lives there rather than in this class.
   */
  private var nullableArrayOfEdith2ConfiglistSuggestTopicAdapter:
      JsonAdapter<Array<Edith2ConfiglistSuggestTopic>?> =
      moshi.adapter(Array<Edith2ConfiglistSuggestTopic>::class.java, emptySet(), "topics")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSuggestTopicsRes>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSuggestTopicsRes)"

  override fun fromJson(reader: JsonReader): Edith2ConfiglistSuggestTopicsRes {
    var topics: Array<Edith2ConfiglistSuggestTopic>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topics = nullableArrayOfEdith2ConfiglistSuggestTopicAdapter.fromJson(reader)
        -1 -> {
          // Any key other than "topics" is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistSuggestTopicsRes(topics = topics)
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistSuggestTopicsRes?) {
    // Null input throws instead of producing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topics")
    nullableArrayOfEdith2ConfiglistSuggestTopicAdapter.toJson(writer, value_.topics)
    writer.endObject()
  }
}
