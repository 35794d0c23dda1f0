/*
 * Serializes InlineObject2 for Moshi with hand-written streaming code. fromJson walks the object's
 * keys, matches each against a fixed name table and reads it with a String, Int or Boolean
 * delegate, then passes every collected local to the constructor. toJson emits the same seventeen
 * keys in the same order. The delegates and the table belong to one adapter instance and serve
 * both directions, and the when-branch numbers must stay in step with the order of names in
 * options.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class InlineObject2JsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject2>() {
    /**
     * A single String delegate handles all fifteen string keys. "token" only labels the field in
     * Moshi's error reporting.
     */
    private var nullableStringAdapter = moshi.adapter<String>(
            String::class.java, 
            emptySet(), 
            "token"
        )
    /**
     * The boxed Integer type gives a delegate that accepts JSON null, matching the Int? of ruleId.
     */
    private var nullableIntAdapter = moshi.adapter<Int>(
            Int::class.javaObjectType, 
            emptySet(), 
            "ruleId"
        )
    /**
     * The boxed Boolean type is used so the nullable afterRegister can read and write null.
     */
    private var nullableBooleanAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaObjectType, 
            emptySet(), 
            "afterRegister"
        )
    /**
     * Index order defines the branch numbers below. For example, "gw_auth" is index 4 and lands in
     * gwAuth, and "after_register" is index 14 and uses the Boolean delegate.
     */
    private var options = JsonReader.Options.of(
            "token",
            "idfa",
            "idfv",
            "android_id",
            "gw_auth",
            "gaid",
            "oaid",
            "pasteboard",
            "category",
            "android_version",
            "mac",
            "attribution_id",
            "imei_encrypted",
            "rule_id",
            "after_register",
            "acct_group_id",
            "source"
        )
    @Volatile
    private var constructorRef: Constructor<InlineObject2>? = null
    /**
     * 35 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(InlineObject2)")
    }

    /**
     * Absent keys leave their locals null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): InlineObject2 {
        var token: String? = null
        var idfa: String? = null
        var idfv: String? = null
        var androidId: String? = null
        var gwAuth: String? = null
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
            // A -1 result means the key is not in options and has not been consumed yet.
            when (reader.selectName(options)) {
                // A JSON null stores null. A value of the wrong kind for the delegate throws, and
                // nothing is returned.
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> idfa = nullableStringAdapter.fromJson(reader)
                2 -> idfv = nullableStringAdapter.fromJson(reader)
                3 -> androidId = nullableStringAdapter.fromJson(reader)
                4 -> gwAuth = nullableStringAdapter.fromJson(reader)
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
                    // Both skips are needed: skipName drops the key and skipValue drops its value,
                    // whether a scalar, array or object, keeping the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // Closes the object so a caller reading an enclosing structure continues from the right
        // place.
        reader.endObject()
        // Input {} produces an InlineObject2 whose seventeen properties are all null.
        return InlineObject2(
            token = token,
            idfa = idfa,
            idfv = idfv,
            androidId = androidId,
            gwAuth = gwAuth,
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
     * Writes every key unconditionally. Moshi's writer drops a key whose value is null unless
     * serializeNulls is set, so an instance with only gwAuth = "g" writes {"gw_auth":"g"} by
     * default.
     */
    override fun toJson(writer: JsonWriter, value: InlineObject2?) {
        // Refuses null because the writes below read value's properties. Callers needing JSON null
        // use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key strings here match options exactly, so fromJson reads this output back into the same
        // properties.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("idfa")
        nullableStringAdapter.toJson(writer, value.idfa)
        writer.name("idfv")
        nullableStringAdapter.toJson(writer, value.idfv)
        writer.name("android_id")
        nullableStringAdapter.toJson(writer, value.androidId)
        writer.name("gw_auth")
        nullableStringAdapter.toJson(writer, value.gwAuth)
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
        writer.name("imei_encrypted")
        nullableStringAdapter.toJson(writer, value.imeiEncrypted)
        writer.name("rule_id")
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
