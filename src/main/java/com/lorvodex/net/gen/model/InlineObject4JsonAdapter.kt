/*
 * Converts InlineObject4 to and from a JSON object by hand, using Moshi's streaming reader and
 * writer. The constructor resolves three nullable adapters (String, Int and Boolean) once, and
 * both directions reuse them for every field of that type. fromJson walks the object key by key,
 * matching each name against the options table by index. It keeps values in locals and builds the
 * instance only after the closing brace. The key strings appear both in options and in toJson, so
 * a rename must be made in both places or written output would no longer read back.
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
class InlineObject4JsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineObject4>() {
  /**
   * A name's position in this list is the number selectName returns, and the when in fromJson is
   * keyed on those numbers. Inserting or reordering a name without renumbering the branches would
   * send values to the wrong fields. For example, ruleId sits at 13, which the when routes to the
   * Int adapter.
   */
  private var options: JsonReader.Options = JsonReader.Options.of(
    "user_id",
    "device_password",
    "idfa",
    "idfv",
    "android_id",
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
   * null-safe, so a JSON null reads as null and a null property writes as a JSON null. The userId
   * argument only labels this lookup in Moshi's error messages.
   */
  private var nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
  /**
   * javaObjectType requests the boxed Integer adapter rather than primitive int, so ruleId can be
   * null. A number with a fraction, such as 1.5, fails with a JsonDataException instead of being
   * truncated.
   */
  private var nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ruleId")
  /**
   * Boxed Boolean for the same reason, so after_register may be absent or null.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "afterRegister")
  @Volatile
  private var constructorRef: Constructor<InlineObject4>? = null

  /**
   * Names the adapter in debug output and plays no part in reading or writing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(InlineObject4)"

  /**
   * The reader must be positioned at a JSON object. Any other token, including a top-level null,
   * makes beginObject throw.
   */
  override fun fromJson(reader: JsonReader): InlineObject4 {
    // Each field starts as null. A key missing from the input therefore stays null instead of
    // causing an error, and {} yields an instance with all seventeen fields null.
    var userId: String? = null
    var devicePassword: String? = null
    var idfa: String? = null
    var idfv: String? = null
    var androidId: String? = null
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
    // Keys may arrive in any order. If a key appears twice, the later value wins, because each
    // branch is a plain assignment.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = nullableStringAdapter.fromJson(reader)
        1 -> devicePassword = nullableStringAdapter.fromJson(reader)
        2 -> idfa = nullableStringAdapter.fromJson(reader)
        3 -> idfv = nullableStringAdapter.fromJson(reader)
        4 -> androidId = nullableStringAdapter.fromJson(reader)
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
          // selectName leaves an unmatched name unconsumed, which is why skipName comes first.
          // skipValue then discards the entire value, nested objects and arrays included, so
          // unknown keys of any shape are passed over.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before anything is built, so a truncated object throws rather
    // than returning a partly filled instance.
    reader.endObject()
    return InlineObject4(
      userId = userId,
      devicePassword = devicePassword,
      idfa = idfa,
      idfv = idfv,
      androidId = androidId,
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
   * Writes all seventeen keys in the same fixed order whichever values are set.
   */
  override fun toJson(writer: JsonWriter, value: InlineObject4?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null. With Moshi's default writer
    // (serializeNulls off), a null value also drops its pending name, so an instance with only
    // userId = "u1" serializes as {"user_id":"u1"}. With serializeNulls on, every key appears,
    // with null where unset.
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("device_password")
    nullableStringAdapter.toJson(writer, value.devicePassword)
    writer.name("idfa")
    nullableStringAdapter.toJson(writer, value.idfa)
    writer.name("idfv")
    nullableStringAdapter.toJson(writer, value.idfv)
    writer.name("android_id")
    nullableStringAdapter.toJson(writer, value.androidId)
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
    // ruleId and after_register go through the boxed Int and Boolean adapters, matching indexes 13
    // and 14 on the reading side.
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
