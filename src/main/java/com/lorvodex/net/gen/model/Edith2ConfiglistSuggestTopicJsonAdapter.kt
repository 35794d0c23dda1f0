/*
 * Reads and writes Edith2ConfiglistSuggestTopic as a JSON object with Moshi. Three delegate
 * adapters, for String, Boolean and Int, are resolved once when the adapter is built, and both
 * directions share them. fromJson starts thirteen locals at null and fills them by matching each
 * key's index in the name list, skipping keys it does not know. toJson hands every field, in the
 * same fixed order and null ones included, to its delegate.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistSuggestTopicJsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistSuggestTopic>() {
  /**
   * The position of each name is the number selectName returns and the branch fromJson takes. For
   * example, "smart" is index 6 and goes to the Boolean delegate, and "topicTypeV2" is index 10
   * and goes to the Int delegate. Adding or moving a name means changing those branches to match.
   */
  private var options: Options = Options.of(
      "id",
      "name",
      "link",
      "style",
      "trackId",
      "trackType",
      "smart",
      "discussNum",
      "allowCreate",
      "recommendInfo",
      "topicTypeV2",
      "discussNumDesc",
      "icon")

  /**
   * One String delegate serves all ten string fields; the "id" argument only labels the lookup.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests the boxed Boolean, a type that can hold null; smart and allowCreate
   * share this delegate.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "smart")

  /**
   * Boxed Int is requested for the same reason, so topicTypeV2 can stay null.
   */
  private var nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "topicTypeV2")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSuggestTopic>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSuggestTopic)"

  /**
   * The reader must be positioned at the start of an object, or beginObject throws.
   */
  override fun fromJson(reader: JsonReader): Edith2ConfiglistSuggestTopic {
    var id: String? = null
    var name: String? = null
    var link: String? = null
    var style: String? = null
    var trackId: String? = null
    var trackType: String? = null
    var smart: Boolean? = null
    var discussNum: String? = null
    var allowCreate: Boolean? = null
    var recommendInfo: String? = null
    var topicTypeV2: Int? = null
    var discussNumDesc: String? = null
    var icon: String? = null
    reader.beginObject()
    // Each pass consumes one key and its value. Missing keys leave their local null, and a
    // repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> link = nullableStringAdapter.fromJson(reader)
        3 -> style = nullableStringAdapter.fromJson(reader)
        4 -> trackId = nullableStringAdapter.fromJson(reader)
        5 -> trackType = nullableStringAdapter.fromJson(reader)
        6 -> smart = nullableBooleanAdapter.fromJson(reader)
        7 -> discussNum = nullableStringAdapter.fromJson(reader)
        8 -> allowCreate = nullableBooleanAdapter.fromJson(reader)
        9 -> recommendInfo = nullableStringAdapter.fromJson(reader)
        10 -> topicTypeV2 = nullableIntAdapter.fromJson(reader)
        11 -> discussNumDesc = nullableStringAdapter.fromJson(reader)
        12 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are dropped whole, name and value, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistSuggestTopic(
      id = id,
      name = name,
      link = link,
      style = style,
      trackId = trackId,
      trackType = trackType,
      smart = smart,
      discussNum = discussNum,
      allowCreate = allowCreate,
      recommendInfo = recommendInfo,
      topicTypeV2 = topicTypeV2,
      discussNumDesc = discussNumDesc,
      icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistSuggestTopic?) {
    // Rejects null instead of writing JSON null; a caller with a topic that may be null needs the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, with one delegate call per field.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value_.style)
    writer.name("trackId")
    nullableStringAdapter.toJson(writer, value_.trackId)
    writer.name("trackType")
    nullableStringAdapter.toJson(writer, value_.trackType)
    writer.name("smart")
    nullableBooleanAdapter.toJson(writer, value_.smart)
    writer.name("discussNum")
    nullableStringAdapter.toJson(writer, value_.discussNum)
    writer.name("allowCreate")
    nullableBooleanAdapter.toJson(writer, value_.allowCreate)
    writer.name("recommendInfo")
    nullableStringAdapter.toJson(writer, value_.recommendInfo)
    writer.name("topicTypeV2")
    nullableIntAdapter.toJson(writer, value_.topicTypeV2)
    writer.name("discussNumDesc")
    nullableStringAdapter.toJson(writer, value_.discussNumDesc)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
