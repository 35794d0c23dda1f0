/*
 * Converts InlineObject13 to and from JSON for Moshi without reflection. fromJson streams an
 * object's keys, sends each matched key to a typed delegate adapter and builds the data class from
 * the collected locals. toJson writes every property back under its snake_case key. The three
 * delegates and the key table are created once per adapter instance from the Moshi passed in, and
 * both directions share them. fromJson's branch numbers refer to positions in options, so the two
 * must always change together.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class InlineObject13JsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject13>() {
    /**
     * One String delegate serves all eighteen string properties. The "token" argument only names a
     * field for Moshi's error reporting and does not limit the delegate to that key.
     */
    private var nullableStringAdapter = moshi.adapter<String>(
            String::class.java, 
            emptySet(), 
            "token"
        )
    /**
     * javaObjectType requests the boxed Integer type rather than primitive int, so the delegate
     * matches the nullable ruleId and accepts a JSON null.
     */
    private var nullableIntAdapter = moshi.adapter<Int>(
            Int::class.javaObjectType, 
            emptySet(), 
            "ruleId"
        )
    /**
     * Uses boxed Boolean for the same reason, since afterRegister may be null when read or
     * written.
     */
    private var nullableBooleanAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaObjectType, 
            emptySet(), 
            "afterRegister"
        )
    /**
     * Key table for selectName, built once. Position i here is branch i in fromJson; for example,
     * "rule_id" sits at index 16 and is read with the Int delegate.
     */
    private var options = JsonReader.Options.of(
            "token",
            "openid",
            "code",
            "type",
            "last_login",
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
            "imei_encrypted",
            "rule_id",
            "after_register",
            "acct_group_id",
            "source"
        )
    @Volatile
    private var constructorRef: Constructor<InlineObject13>? = null
    /**
     * A capacity of 36 is exactly the length of the fixed text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(InlineObject13)")
    }

    /**
     * Each local starts as null, so a key missing from the input leaves its property null. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): InlineObject13 {
        var token: String? = null
        var openid: String? = null
        var code: String? = null
        var type: String? = null
        var lastLogin: String? = null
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
            // selectName returns the index of the matching name in options. If the key is not one
            // of them, it returns -1 without consuming the name.
            when (reader.selectName(options)) {
                // A JSON null here just stores null. A value the delegate cannot read as its type,
                // such as an object under "token", throws and ends the whole parse.
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> openid = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> lastLogin = nullableStringAdapter.fromJson(reader)
                5 -> idfa = nullableStringAdapter.fromJson(reader)
                6 -> idfv = nullableStringAdapter.fromJson(reader)
                7 -> androidId = nullableStringAdapter.fromJson(reader)
                8 -> gaid = nullableStringAdapter.fromJson(reader)
                9 -> oaid = nullableStringAdapter.fromJson(reader)
                10 -> pasteboard = nullableStringAdapter.fromJson(reader)
                11 -> category = nullableStringAdapter.fromJson(reader)
                12 -> androidVersion = nullableStringAdapter.fromJson(reader)
                13 -> mac = nullableStringAdapter.fromJson(reader)
                14 -> attributionId = nullableStringAdapter.fromJson(reader)
                15 -> imeiEncrypted = nullableStringAdapter.fromJson(reader)
                16 -> ruleId = nullableIntAdapter.fromJson(reader)
                17 -> afterRegister = nullableBooleanAdapter.fromJson(reader)
                18 -> acctGroupId = nullableStringAdapter.fromJson(reader)
                19 -> source = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName removes only the unknown key. skipValue must follow, or the next
                    // selectName would land on that key's value instead of a key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits just past this object for any enclosing
        // parser.
        reader.endObject()
        // No property is required, so an empty {} yields an instance with all twenty properties
        // null.
        return InlineObject13(
            token = token,
            openid = openid,
            code = code,
            type = type,
            lastLogin = lastLogin,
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
     * Writes all twenty keys in declaration order. A null property reaches its delegate as null,
     * and Moshi's writer then drops that key unless serializeNulls is on. For example, an instance
     * with only token = "t" writes {"token":"t"} by default.
     */
    override fun toJson(writer: JsonWriter, value: InlineObject13?) {
        if (value == null) {
            // Every write below dereferences value, so null must be stopped before beginObject.
            // Wrapping with nullSafe() emits JSON null without calling this method.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name() is paired with exactly one delegate write, using the same strings as
        // options, so output read back through fromJson fills the same properties.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("openid")
        nullableStringAdapter.toJson(writer, value.openid)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("last_login")
        nullableStringAdapter.toJson(writer, value.lastLogin)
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
