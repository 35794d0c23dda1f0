/*
 * Converts InlineObject5 to and from a JSON object by hand, using Moshi's streaming reader and
 * writer. The constructor resolves three nullable adapters (String, Int and Boolean) once, and
 * both directions reuse them for every field of that type. fromJson matches each incoming name
 * against the options table by index and holds values in locals. It builds the instance only once
 * the object is closed. The key strings are spelled out both in options and in toJson, so a rename
 * must be made in both places for written output to read back.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to resolve the field adapters during construction and keeps no
 * reference to it.
 */
class InlineObject5JsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineObject5>() {
  /**
   * A name's position in this list is the number selectName returns, and the when in fromJson is
   * keyed on those numbers. Reordering here without renumbering the branches would put values into
   * the wrong fields. For example, channel sits at 4 and ruleId at 13, the latter routed to the
   * Int adapter.
   */
  private var options: JsonReader.Options = JsonReader.Options.of(
    "token",
    "idfa",
    "idfv",
    "android_id",
    "channel",
    "gaid",
    "oaid",
    "pasteboard",
    "category",
    "android_version",
    "mac",
    "attribution_id",
    "imeiEncrypted",
    "ruleId",
    "after_register",
    "acct_group_id",
    "source"
  )
  /**
   * One String adapter serves all fifteen string fields. Moshi's built-in String adapter is
   * null-safe, so a JSON null reads as null and a null property writes as a JSON null. The token
   * argument only labels this lookup in Moshi's error messages.
   */
  private var nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")
  /**
   * javaObjectType requests the boxed Integer adapter, so ruleId can be null. A fractional number
   * such as 1.5 fails with a JsonDataException rather than being truncated.
   */
  private var nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ruleId")
  /**
   * Boxed Boolean for the same reason, so after_register may be absent or null.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "afterRegister")
  @Volatile
  private var constructorRef: Constructor<InlineObject5>? = null

  /**
   * Names the adapter in debug output and plays no part in reading or writing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(InlineObject5)"

  /**
   * The reader must be at a JSON object. Any other token, including a top-level null, makes
   * beginObject throw.
   */
  override fun fromJson(reader: JsonReader): InlineObject5 {
    // Each field starts as null, so a missing key leaves its field null without error, and {}
    // produces an instance with all seventeen fields null.
    var token: String? = null
    var idfa: String? = null
    var idfv: String? = null
    var androidId: String? = null
    var channel: String? = null
    var gaid: String? = null
    var oaid: String? = null
    var pasteboard: String? = null
    var category: String? = null
    var androidVersion: String? = null
    var mac: String? = null
    var attributionId: String? = null
    var imeiEncrypted: String? = null
    var ruleId: Int? = null
    var afterRegister: Boolean? = null
    var acctGroupId: String? = null
    var source: String? = null
    reader.beginObject()
    // Keys may come in any order. A repeated key keeps its last value, because each branch simply
    // reassigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> idfa = nullableStringAdapter.fromJson(reader)
        2 -> idfv = nullableStringAdapter.fromJson(reader)
        3 -> androidId = nullableStringAdapter.fromJson(reader)
        4 -> channel = nullableStringAdapter.fromJson(reader)
        5 -> gaid = nullableStringAdapter.fromJson(reader)
        6 -> oaid = nullableStringAdapter.fromJson(reader)
        7 -> pasteboard = nullableStringAdapter.fromJson(reader)
        8 -> category = nullableStringAdapter.fromJson(reader)
        9 -> androidVersion = nullableStringAdapter.fromJson(reader)
        10 -> mac = nullableStringAdapter.fromJson(reader)
        11 -> attributionId = nullableStringAdapter.fromJson(reader)
        12 -> imeiEncrypted = nullableStringAdapter.fromJson(reader)
        13 -> ruleId = nullableIntAdapter.fromJson(reader)
        14 -> afterRegister = nullableBooleanAdapter.fromJson(reader)
        15 -> acctGroupId = nullableStringAdapter.fromJson(reader)
        16 -> source = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, which is why skipName runs
          // first. skipValue then drops the whole value, nested objects and arrays included, so
          // unknown keys of any shape are passed over.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before construction, so a truncated object throws instead of
    // returning a partial instance.
    reader.endObject()
    return InlineObject5(
      token = token,
      idfa = idfa,
      idfv = idfv,
      androidId = androidId,
      channel = channel,
      gaid = gaid,
      oaid = oaid,
      pasteboard = pasteboard,
      category = category,
      androidVersion = androidVersion,
      mac = mac,
      attributionId = attributionId,
      imeiEncrypted = imeiEncrypted,
      ruleId = ruleId,
      afterRegister = afterRegister,
      acctGroupId = acctGroupId,
      source = source
    )
  }

  /**
   * Emits all seventeen keys in one fixed order whichever values are set.
   */
  override fun toJson(writer: JsonWriter, value: InlineObject5?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even for a null value. With Moshi's default writer (serializeNulls
    // off), the null also drops its pending name, so an instance with only token = "t" serializes
    // as {"token":"t"}. With serializeNulls on, every key appears, with null where unset.
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("idfa")
    nullableStringAdapter.toJson(writer, value.idfa)
    writer.name("idfv")
    nullableStringAdapter.toJson(writer, value.idfv)
    writer.name("android_id")
    nullableStringAdapter.toJson(writer, value.androidId)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value.channel)
    writer.name("gaid")
    nullableStringAdapter.toJson(writer, value.gaid)
    writer.name("oaid")
    nullableStringAdapter.toJson(writer, value.oaid)
    writer.name("pasteboard")
    nullableStringAdapter.toJson(writer, value.pasteboard)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("android_version")
    nullableStringAdapter.toJson(writer, value.androidVersion)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value.mac)
    writer.name("attribution_id")
    nullableStringAdapter.toJson(writer, value.attributionId)
    writer.name("imeiEncrypted")
    nullableStringAdapter.toJson(writer, value.imeiEncrypted)
    writer.name("ruleId")
    // ruleId and after_register use the boxed Int and Boolean adapters, matching indexes 13 and 14
    // on the reading side.
    nullableIntAdapter.toJson(writer, value.ruleId)
    writer.name("after_register")
    nullableBooleanAdapter.toJson(writer, value.afterRegister)
    writer.name("acct_group_id")
    nullableStringAdapter.toJson(writer, value.acctGroupId)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.endObject()
  }

}
