/*
 * Reads and writes the login request body as JSON through Moshi. fromJson walks the object once
 * and maps each recognised key to its slot by position in options. It decodes the value with one
 * of three shared adapters (String, Int, Boolean) and clears that slot's bit in mask0. The object
 * is then built through the reflected synthetic default-argument constructor, cached in
 * constructorRef after the first lookup, which applies the default for every bit still set.
 * Because every default is null, an absent key and an explicit JSON null produce the same value,
 * and toJson writes all nineteen keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Edith2ApiSnsV1UserLoginGetuiPostRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ApiSnsV1UserLoginGetuiPostRequestBody>() {
    /**
     * Adapters are requested with the boxed Boolean and Int classes because both properties are
     * nullable.
     */
    private var nullableBooleanAdapter: JsonAdapter<kotlin.Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "afterRegister")
    private var nullableIntAdapter: JsonAdapter<kotlin.Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "ruleId")
    /**
     * One String adapter serves all seventeen String properties, even though it is requested with
     * the name token.
     */
    private var nullableStringAdapter: JsonAdapter<kotlin.String> =
            moshi.adapter(String::class.java, emptySet(), "token")
    /**
     * Position in this list is the case number in fromJson and the mask bit for that property, so
     * the list must stay in constructor order.
     */
    private var options: JsonReader.Options = JsonReader.Options.of("token", "idfa", "idfv", "android_id", "channel",
            "gw_auth", "rule_id", "after_register", "acct_group_id", "source", "imei", "imei_encrypted", "pasteboard",
            "category", "oaid", "android_version", "mac", "attribution_id", "gaid")
    /**
     * Cached synthetic constructor; it stays null until the first fromJson call looks it up.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1UserLoginGetuiPostRequestBody>? = null

    /**
     * Expects the reader at the start of an object and leaves it after the matching end; a
     * non-object value makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): Edith2ApiSnsV1UserLoginGetuiPostRequestBody {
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
        // Bits still set in mask0 make the synthetic constructor use the property's default
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value; its mask bit is already clear, so the later
        // value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: token clears bit 0, taking mask0 from -1 to -2; if gaid is read too,
                // bit 18 (262144) is cleared and mask0 becomes -262146.
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    idfa = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    idfv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    androidId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    channel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    gwAuth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    // A JSON null here leaves ruleId null but still clears bit 6, which has the
                    // same effect as the null default.
                    ruleId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    afterRegister = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    acctGroupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    imei = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    imeiEncrypted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    pasteboard = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    oaid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    androidVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    mac = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    attributionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    gaid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader is positioned after this object for any
        // enclosing parse.
        reader.endObject()
        // The parameter list is the nineteen property types in declaration order, then the
        // primitive Int mask and the marker class; a mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor = constructorRef
                ?: Edith2ApiSnsV1UserLoginGetuiPostRequestBody::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Twenty-one arguments are passed: nineteen values, the mask, and null for the marker
        // parameter.
        return localConstructor.newInstance(token, idfa, idfv, androidId, channel, gwAuth, ruleId, afterRegister,
                acctGroupId, source, imei, imeiEncrypted, pasteboard, category, oaid, androidVersion, mac,
                attributionId, gaid, mask0, null)
    }

    /**
     * A null object throws here instead of being written as JSON null; wrapping the adapter with
     * nullSafe() handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV1UserLoginGetuiPostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null; whether a null pair appears
        // in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("idfa")
        nullableStringAdapter.toJson(writer, value_.idfa)
        writer.name("idfv")
        nullableStringAdapter.toJson(writer, value_.idfv)
        writer.name("android_id")
        nullableStringAdapter.toJson(writer, value_.androidId)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value_.channel)
        writer.name("gw_auth")
        nullableStringAdapter.toJson(writer, value_.gwAuth)
        writer.name("rule_id")
        nullableIntAdapter.toJson(writer, value_.ruleId)
        writer.name("after_register")
        nullableBooleanAdapter.toJson(writer, value_.afterRegister)
        writer.name("acct_group_id")
        nullableStringAdapter.toJson(writer, value_.acctGroupId)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("imei")
        nullableStringAdapter.toJson(writer, value_.imei)
        writer.name("imei_encrypted")
        nullableStringAdapter.toJson(writer, value_.imeiEncrypted)
        writer.name("pasteboard")
        nullableStringAdapter.toJson(writer, value_.pasteboard)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("oaid")
        nullableStringAdapter.toJson(writer, value_.oaid)
        writer.name("android_version")
        nullableStringAdapter.toJson(writer, value_.androidVersion)
        writer.name("mac")
        nullableStringAdapter.toJson(writer, value_.mac)
        writer.name("attribution_id")
        nullableStringAdapter.toJson(writer, value_.attributionId)
        writer.name("gaid")
        nullableStringAdapter.toJson(writer, value_.gaid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1UserLoginGetuiPostRequestBody)"
}
