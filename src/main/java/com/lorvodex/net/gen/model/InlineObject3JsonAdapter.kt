/*
 * Maps InlineObject3 to and from JSON for Moshi through streaming calls instead of reflection.
 * Reading loops over the object's keys, resolves each to an index in a fixed name table, reads the
 * value with the matching String, Int or Boolean delegate into a local, and finally builds the
 * data class from all eighteen locals. Writing emits the same keys in the same order. The
 * delegates and the name table are created once per adapter instance and shared by both
 * directions.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class InlineObject3JsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject3>() {
    /**
     * This one String delegate covers all sixteen string keys. "mobileToken" only names a field in
     * Moshi's error reporting.
     */
    private var nullableStringAdapter = moshi.adapter<String>(
            String::class.java, 
            emptySet(), 
            "mobileToken"
        )
    /**
     * Requests boxed Integer, not primitive int, so JSON null is accepted for the nullable ruleId.
     */
    private var nullableIntAdapter = moshi.adapter<Int>(
            Int::class.javaObjectType, 
            emptySet(), 
            "ruleId"
        )
    /**
     * Requests boxed Boolean so the nullable afterRegister can hold null.
     */
    private var nullableBooleanAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaObjectType, 
            emptySet(), 
            "afterRegister"
        )
    /**
     * Order here fixes the branch numbers in fromJson. For example, "mobile_token" is 0, "rule_id"
     * is 14 and "after_register" is 15. Inserting a name shifts every later index, so the branches
     * must move with it.
     */
    private var options = JsonReader.Options.of(
            "mobile_token",
            "zone",
            "phone",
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
    private var constructorRef: Constructor<InlineObject3>? = null
    /**
     * 35 characters is exactly the length of the fixed text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(InlineObject3)")
    }

    /**
     * Each local starts as null, so a missing key leaves its property null. A key seen twice keeps
     * the later value.
     */
    override fun fromJson(reader: JsonReader): InlineObject3 {
        var mobileToken: String? = null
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
            // -1 signals a key outside options, with the name still unread.
            when (reader.selectName(options)) {
                // A JSON null stores null here, while a value of the wrong kind for the delegate
                // throws and aborts the parse.
                0 -> mobileToken = nullableStringAdapter.fromJson(reader)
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
                14 -> ruleId = nullableIntAdapter.fromJson(reader)
                15 -> afterRegister = nullableBooleanAdapter.fromJson(reader)
                16 -> acctGroupId = nullableStringAdapter.fromJson(reader)
                17 -> source = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName, otherwise the unknown key's value would be
                    // read as the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object.
        reader.endObject()
        // Nothing is required, so {} yields an InlineObject3 with all eighteen properties null.
        return InlineObject3(
            mobileToken = mobileToken,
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
     * Emits all eighteen keys in declaration order. Moshi's writer drops a key whose value is null
     * unless serializeNulls is on, so an instance with only phone = "p" writes {"phone":"p"} by
     * default.
     */
    override fun toJson(writer: JsonWriter, value: InlineObject3?) {
        if (value == null) {
            // The writes below read value's properties, so null is refused first. nullSafe()
            // handles null by writing JSON null instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These names match options, so fromJson reads the output back into the same properties.
        writer.name("mobile_token")
        nullableStringAdapter.toJson(writer, value.mobileToken)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value.zone)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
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
        // Goes through the Int delegate, so a null ruleId is treated like any other null property.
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
