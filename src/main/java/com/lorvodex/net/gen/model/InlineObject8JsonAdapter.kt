/*
 * Converts InlineObject8 to and from a JSON object with Moshi. Nullable String, Int and Boolean
 * adapters are looked up once from the Moshi instance and reused by both directions. fromJson
 * collects each recognised key into a local by its options index and builds the object once the
 * object ends. toJson emits all eighteen keys in declaration order. The name list in options and
 * the index cases in fromJson have to stay aligned.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class InlineObject8JsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject8>() {

    /**
     * The position of each name is the index selectName returns. For example, "password" is 0,
     * "ruleId" is 14 and "source" is 17. Adding or reordering a name shifts every later case in
     * fromJson.
     */
    private var options: Options = Options.of(
        "password",
        "zone",
        "phone",
        "idfa",
        "idfv",
        "androidId",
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
     * This single adapter handles all sixteen string fields; "password" only labels the lookup.
     */
    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "password")

    private var nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "afterRegister")

    private var nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ruleId")

    @Volatile
    private var constructorRef: Constructor<InlineObject8>? = null

    override fun toString(): String = HashUtils.sizedString(35, "GeneratedJsonAdapter(InlineObject8)")

    /**
     * All locals start null, so a key missing from the input stays null, and an empty object {}
     * gives every field null.
     */
    override fun fromJson(reader: JsonReader): InlineObject8 {
        var password: String? = null
        var zone: String? = null
        var phone: String? = null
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
        while (reader.hasNext()) {
            // Names not in options come back as -1. A duplicated key is read each time it appears,
            // and its last value is kept.
            when (reader.selectName(options)) {
                0 -> password = nullableStringAdapter.fromJson(reader)
                1 -> zone = nullableStringAdapter.fromJson(reader)
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 -> idfa = nullableStringAdapter.fromJson(reader)
                4 -> idfv = nullableStringAdapter.fromJson(reader)
                5 -> androidId = nullableStringAdapter.fromJson(reader)
                6 -> gaid = nullableStringAdapter.fromJson(reader)
                7 -> oaid = nullableStringAdapter.fromJson(reader)
                8 -> pasteboard = nullableStringAdapter.fromJson(reader)
                9 -> category = nullableStringAdapter.fromJson(reader)
                10 -> androidVersion = nullableStringAdapter.fromJson(reader)
                11 -> mac = nullableStringAdapter.fromJson(reader)
                12 -> attributionId = nullableStringAdapter.fromJson(reader)
                13 -> imeiEncrypted = nullableStringAdapter.fromJson(reader)
                // ruleId and afterRegister use their typed adapters; a JSON null yields null for
                // them just as for strings.
                14 -> ruleId = nullableIntAdapter.fromJson(reader)
                15 -> afterRegister = nullableBooleanAdapter.fromJson(reader)
                16 -> acctGroupId = nullableStringAdapter.fromJson(reader)
                17 -> source = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key is dropped along with its entire value, nested
                    // structures included, so extra keys do not break reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed here so the reader stands past this object when the
        // caller continues.
        reader.endObject()
        // Each argument is named explicitly, so no constructor default is used; an absent key and
        // an explicit null both give null.
        return InlineObject8(
            password = password,
            zone = zone,
            phone = phone,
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
     * A null value throws rather than producing JSON null; wrap the adapter with nullSafe() to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: InlineObject8?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even for null properties, and the writer's serializeNulls setting
        // decides whether those null pairs are kept.
        writer.beginObject()
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value_.zone)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("idfa")
        nullableStringAdapter.toJson(writer, value_.idfa)
        writer.name("idfv")
        nullableStringAdapter.toJson(writer, value_.idfv)
        writer.name("androidId")
        nullableStringAdapter.toJson(writer, value_.androidId)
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
        // ruleId and afterRegister are written as a JSON number and a JSON boolean.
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
