/*
 * Converts InlineObject12 to and from a JSON object with Moshi. It follows the same pattern as the
 * other generated adapters here: adapters for each value type are fetched once in the constructor,
 * and fromJson collects the fields into local variables by table index and builds the object at
 * the end. toJson writes all nineteen keys in table order. No key is required, and every field
 * that is absent stays null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class InlineObject12JsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineObject12>() {
  /**
   * selectName returns the position of a key in this table, and fromJson's branches are numbered
   * to match. For example, "gwAuth" is at index 5 and "gaid" is at index 18. The table follows the
   * data class's field order, so adding a field means appending it here, adding a branch with the
   * next index and adding a matching write in toJson.
   */
  private val options: Options = Options.of(
      "token",
      "idfa",
      "idfv",
      "androidId",
      "channel",
      "gwAuth",
      "ruleId",
      "afterRegister",
      "acctGroupId",
      "source",
      "imei",
      "imeiEncrypted",
      "pasteboard",
      "category",
      "oaid",
      "androidVersion",
      "mac",
      "attributionId",
      "gaid")

  /**
   * Used only for token, which is nullable and not checked for null after it is read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  /**
   * Shared by all eighteen optional string fields. The name "idfa" in the lookup only labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "idfa")

  /**
   * The boxed Integer type lets ruleId remain null when the key is missing or null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "ruleId")

  /**
   * Looked up with the boxed Boolean type, so afterRegister can be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType, emptySet(), "afterRegister")

  @Volatile
  private var constructorRef: Constructor<InlineObject12>? = null

  /**
   * The result comes from HashUtils.describe, given 36 and the adapter's label.
   */
  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject12)")

  /**
   * Every local starts as null. A repeated key overwrites its earlier value, and a missing key
   * leaves its local null.
   */
  override fun fromJson(reader: JsonReader): InlineObject12 {
    var token: String? = null
    var idfa: String? = null
    var idfv: String? = null
    var androidId: String? = null
    var channel: String? = null
    var gwAuth: String? = null
    var ruleId: Int? = null
    var afterRegister: Boolean? = null
    var acctGroupId: String? = null
    var source: String? = null
    var imei: String? = null
    var imeiEncrypted: String? = null
    var pasteboard: String? = null
    var category: String? = null
    var oaid: String? = null
    var androidVersion: String? = null
    var mac: String? = null
    var attributionId: String? = null
    var gaid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each index here must match the key's position in the options table. A mismatch would
      // silently store a value in the wrong field.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader)
        1 -> idfa = nullableStringAdapter.fromJson(reader)
        2 -> idfv = nullableStringAdapter.fromJson(reader)
        3 -> androidId = nullableStringAdapter.fromJson(reader)
        4 -> channel = nullableStringAdapter.fromJson(reader)
        5 -> gwAuth = nullableStringAdapter.fromJson(reader)
        6 -> ruleId = nullableIntAdapter.fromJson(reader)
        7 -> afterRegister = nullableBooleanAdapter.fromJson(reader)
        8 -> acctGroupId = nullableStringAdapter.fromJson(reader)
        9 -> source = nullableStringAdapter.fromJson(reader)
        10 -> imei = nullableStringAdapter.fromJson(reader)
        11 -> imeiEncrypted = nullableStringAdapter.fromJson(reader)
        12 -> pasteboard = nullableStringAdapter.fromJson(reader)
        13 -> category = nullableStringAdapter.fromJson(reader)
        14 -> oaid = nullableStringAdapter.fromJson(reader)
        15 -> androidVersion = nullableStringAdapter.fromJson(reader)
        16 -> mac = nullableStringAdapter.fromJson(reader)
        17 -> attributionId = nullableStringAdapter.fromJson(reader)
        18 -> gaid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which must happen before the object is built.
    reader.endObject()
    // All nineteen arguments are passed explicitly. Missing keys arrive as null, which matches the
    // data class defaults.
    return InlineObject12(
      token = token,
      idfa = idfa,
      idfv = idfv,
      androidId = androidId,
      channel = channel,
      gwAuth = gwAuth,
      ruleId = ruleId,
      afterRegister = afterRegister,
      acctGroupId = acctGroupId,
      source = source,
      imei = imei,
      imeiEncrypted = imeiEncrypted,
      pasteboard = pasteboard,
      category = category,
      oaid = oaid,
      androidVersion = androidVersion,
      mac = mac,
      attributionId = attributionId,
      gaid = gaid
    )
  }

  /**
   * A null argument throws rather than producing JSON null. Use nullSafe() for nullable output.
   */
  override fun toJson(writer: JsonWriter, value_: InlineObject12?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in table order. Whether names with null values appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("idfa")
    nullableStringAdapter.toJson(writer, value_.idfa)
    writer.name("idfv")
    nullableStringAdapter.toJson(writer, value_.idfv)
    writer.name("androidId")
    nullableStringAdapter.toJson(writer, value_.androidId)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("gwAuth")
    nullableStringAdapter.toJson(writer, value_.gwAuth)
    writer.name("ruleId")
    nullableIntAdapter.toJson(writer, value_.ruleId)
    writer.name("afterRegister")
    nullableBooleanAdapter.toJson(writer, value_.afterRegister)
    writer.name("acctGroupId")
    nullableStringAdapter.toJson(writer, value_.acctGroupId)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("imei")
    nullableStringAdapter.toJson(writer, value_.imei)
    writer.name("imeiEncrypted")
    nullableStringAdapter.toJson(writer, value_.imeiEncrypted)
    writer.name("pasteboard")
    nullableStringAdapter.toJson(writer, value_.pasteboard)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("oaid")
    nullableStringAdapter.toJson(writer, value_.oaid)
    writer.name("androidVersion")
    nullableStringAdapter.toJson(writer, value_.androidVersion)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value_.mac)
    writer.name("attributionId")
    nullableStringAdapter.toJson(writer, value_.attributionId)
    writer.name("gaid")
    nullableStringAdapter.toJson(writer, value_.gaid)
    writer.endObject()
  }
}
