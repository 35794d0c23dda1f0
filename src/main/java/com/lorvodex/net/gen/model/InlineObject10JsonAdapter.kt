/*
 * Converts InlineObject10 to and from a JSON object with Moshi. The constructor fetches one shared
 * adapter for each value type. fromJson then matches each incoming key against a fixed name table,
 * collects the values into local variables and builds the object once the whole JSON object has
 * been read. toJson writes all twenty-one keys back out in the same fixed order. Neither direction
 * requires any field to be present, so absent or null keys become null properties.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class InlineObject10JsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineObject10>() {
  /**
   * The position of each name in this table is the index that selectName returns, and the branches
   * in fromJson depend on it. For example, "ruleId" is the eighteenth entry, so it maps to branch
   * 17. If you insert or reorder a name here, the branches must shift to match. The table order
   * differs from the data class's field order (for example, gaid comes before oaid here), so use
   * the indexes, not the class, as the reference.
   */
  private val options: Options = Options.of(
      "token",
      "opToken",
      "operator",
      "phoneOperator",
      "md5",
      "idfa",
      "idfv",
      "androidId",
      "channel",
      "gaid",
      "oaid",
      "pasteboard",
      "category",
      "androidVersion",
      "mac",
      "attributionId",
      "imeiEncrypted",
      "ruleId",
      "afterRegister",
      "acctGroupId",
      "source")

  /**
   * Used only for token, opToken and operator. All three are declared nullable, and fromJson
   * applies no null check after reading them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  /**
   * One instance serves every optional string field. The field name passed to the lookup only
   * labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "phoneOperator")

  /**
   * Looked up with the boxed Integer type so that the field can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
      Int::class.javaObjectType, emptySet(), "ruleId")

  /**
   * Also looked up with the boxed type, so that a missing or null value stays null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType, emptySet(), "afterRegister")

  @Volatile
  private var constructorRef: Constructor<InlineObject10>? = null

  /**
   * The result comes from HashUtils.describe, given the number 36 and the adapter's label.
   */
  public override fun toString(): String = HashUtils.describe(36, "GeneratedJsonAdapter(InlineObject10)")

  /**
   * Every local starts as null. A key that never appears leaves its local null, and a key that
   * appears more than once keeps only its last value.
   */
  override fun fromJson(reader: JsonReader): InlineObject10 {
    var token: String? = null
    var opToken: String? = null
    var operator: String? = null
    var phoneOperator: String? = null
    var md5: String? = null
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
    while (reader.hasNext()) {
      // selectName matches the key against the options table and returns the key's index there, or
      // -1 if the key is not in the table.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader)
        1 -> opToken = stringAdapter.fromJson(reader)
        2 -> operator = stringAdapter.fromJson(reader)
        3 -> phoneOperator = nullableStringAdapter.fromJson(reader)
        4 -> md5 = nullableStringAdapter.fromJson(reader)
        5 -> idfa = nullableStringAdapter.fromJson(reader)
        6 -> idfv = nullableStringAdapter.fromJson(reader)
        7 -> androidId = nullableStringAdapter.fromJson(reader)
        8 -> channel = nullableStringAdapter.fromJson(reader)
        9 -> gaid = nullableStringAdapter.fromJson(reader)
        10 -> oaid = nullableStringAdapter.fromJson(reader)
        11 -> pasteboard = nullableStringAdapter.fromJson(reader)
        12 -> category = nullableStringAdapter.fromJson(reader)
        13 -> androidVersion = nullableStringAdapter.fromJson(reader)
        14 -> mac = nullableStringAdapter.fromJson(reader)
        15 -> attributionId = nullableStringAdapter.fromJson(reader)
        16 -> imeiEncrypted = nullableStringAdapter.fromJson(reader)
        17 -> ruleId = nullableIntAdapter.fromJson(reader)
        18 -> afterRegister = nullableBooleanAdapter.fromJson(reader)
        19 -> acctGroupId = nullableStringAdapter.fromJson(reader)
        20 -> source = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This must run after the loop so that the reader consumes the closing brace before the object
    // is built.
    reader.endObject()
    // Every argument is passed explicitly, so the data class defaults are never used. Because
    // those defaults are all null, passing null for a missing key gives the same result.
    return InlineObject10(
      token = token,
      opToken = opToken,
      operator = operator,
      phoneOperator = phoneOperator,
      md5 = md5,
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
   * A null argument throws here instead of writing JSON null. Callers that need nullable output
   * must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: InlineObject10?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written in the table's order, even when its value is null. With Moshi's
    // JsonWriter, the writer's serializeNulls setting decides whether a name with a null value
    // appears in the output.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("opToken")
    stringAdapter.toJson(writer, value_.opToken)
    writer.name("operator")
    stringAdapter.toJson(writer, value_.operator)
    writer.name("phoneOperator")
    nullableStringAdapter.toJson(writer, value_.phoneOperator)
    writer.name("md5")
    nullableStringAdapter.toJson(writer, value_.md5)
    writer.name("idfa")
    nullableStringAdapter.toJson(writer, value_.idfa)
    writer.name("idfv")
    nullableStringAdapter.toJson(writer, value_.idfv)
    writer.name("androidId")
    nullableStringAdapter.toJson(writer, value_.androidId)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("gaid")
    nullableStringAdapter.toJson(writer, value_.gaid)
    writer.name("oaid")
    nullableStringAdapter.toJson(writer, value_.oaid)
    writer.name("pasteboard")
    nullableStringAdapter.toJson(writer, value_.pasteboard)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("androidVersion")
    nullableStringAdapter.toJson(writer, value_.androidVersion)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value_.mac)
    writer.name("attributionId")
    nullableStringAdapter.toJson(writer, value_.attributionId)
    writer.name("imeiEncrypted")
    nullableStringAdapter.toJson(writer, value_.imeiEncrypted)
    writer.name("ruleId")
    nullableIntAdapter.toJson(writer, value_.ruleId)
    writer.name("afterRegister")
    nullableBooleanAdapter.toJson(writer, value_.afterRegister)
    writer.name("acctGroupId")
    nullableStringAdapter.toJson(writer, value_.acctGroupId)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
