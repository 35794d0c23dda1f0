/*
 * Reads and writes LoginUserBoundInfo as a JSON object through Moshi's streaming API. Construction
 * builds the 27-entry name table and resolves only three delegate adapters, for boxed Int, String
 * and boxed Boolean, since those are the only property types. fromJson matches each incoming key
 * against the table, routes its value to the delegate for its type, and keeps partial values in
 * local variables. toJson emits all 27 properties in declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LoginUserBoundInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginUserBoundInfo>() {
    private lateinit var options: JsonReader.Options

    private lateinit var nullableIntAdapter: JsonAdapter<Int?>

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    private lateinit var nullableBooleanAdapter: JsonAdapter<Boolean?>

    @Volatile
    private var constructorRef: Constructor<LoginUserBoundInfo>? = null

    init {
        // Entry i of this table is what selectName returns for that key, so the names must stay in
        // the same order as branches 0 through 26 in fromJson. For example, "id" sits at position
        // 13 and is assigned by branch 13.
        options = JsonReader.Options.of("ndiscovery", "registerChannel", "isRedclub", "createTime", "phone", "zone",
            "weibo", "qq", "weixin", "facebook", "huawei", "apple", "isBound", "id", "name", "desc", "image",
            "imageSizeLarge", "followed", "redOfficialVerified", "redOfficialVerifyType",
            "showRedOfficialVerifyIcon", "groupId", "redId", "userid", "nickname", "images")
        // Shared by ndiscovery and redOfficialVerifyType; "ndiscovery" is only the label this
        // delegate carries.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "ndiscovery")
        // Serves all 20 String properties, from registerChannel through images.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "registerChannel")
        // The boxed Boolean from javaObjectType matches the nullable type. It is used by all five
        // Boolean properties: isRedclub, isBound, followed, redOfficialVerified and
        // showRedOfficialVerifyIcon.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRedclub")
    }

    /**
     * The capacity 40 is the exact length: 21 characters of the prefix, 18 of "LoginUserBoundInfo"
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LoginUserBoundInfo").append(')')
    }

    /**
     * Every property starts null, so a key missing from the input stays null, and a repeated key
     * keeps its last value. Trace: {"id":"a","extra":1,"id":"b"} sets id to "a", skips extra
     * through branch -1, then overwrites id with "b". The result has id "b" and its other 26
     * properties null.
     */
    override fun fromJson(reader: JsonReader): LoginUserBoundInfo {
        var ndiscovery: Int? = null
        var registerChannel: String? = null
        var isRedclub: Boolean? = null
        var createTime: String? = null
        var phone: String? = null
        var zone: String? = null
        var weibo: String? = null
        var qq: String? = null
        var weixin: String? = null
        var facebook: String? = null
        var huawei: String? = null
        var apple: String? = null
        var isBound: Boolean? = null
        var id: String? = null
        var name: String? = null
        var desc: String? = null
        var image: String? = null
        var imageSizeLarge: String? = null
        var followed: Boolean? = null
        var redOfficialVerified: Boolean? = null
        var redOfficialVerifyType: Int? = null
        var showRedOfficialVerifyIcon: Boolean? = null
        var groupId: String? = null
        var redId: String? = null
        var userid: String? = null
        var nickname: String? = null
        var images: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 to 26 for listed keys and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> ndiscovery = nullableIntAdapter.fromJson(reader)
                1 -> registerChannel = nullableStringAdapter.fromJson(reader)
                2 -> isRedclub = nullableBooleanAdapter.fromJson(reader)
                3 -> createTime = nullableStringAdapter.fromJson(reader)
                4 -> phone = nullableStringAdapter.fromJson(reader)
                5 -> zone = nullableStringAdapter.fromJson(reader)
                6 -> weibo = nullableStringAdapter.fromJson(reader)
                7 -> qq = nullableStringAdapter.fromJson(reader)
                8 -> weixin = nullableStringAdapter.fromJson(reader)
                9 -> facebook = nullableStringAdapter.fromJson(reader)
                10 -> huawei = nullableStringAdapter.fromJson(reader)
                11 -> apple = nullableStringAdapter.fromJson(reader)
                12 -> isBound = nullableBooleanAdapter.fromJson(reader)
                13 -> id = nullableStringAdapter.fromJson(reader)
                14 -> name = nullableStringAdapter.fromJson(reader)
                15 -> desc = nullableStringAdapter.fromJson(reader)
                16 -> image = nullableStringAdapter.fromJson(reader)
                17 -> imageSizeLarge = nullableStringAdapter.fromJson(reader)
                18 -> followed = nullableBooleanAdapter.fromJson(reader)
                19 -> redOfficialVerified = nullableBooleanAdapter.fromJson(reader)
                20 -> redOfficialVerifyType = nullableIntAdapter.fromJson(reader)
                21 -> showRedOfficialVerifyIcon = nullableBooleanAdapter.fromJson(reader)
                22 -> groupId = nullableStringAdapter.fromJson(reader)
                23 -> redId = nullableStringAdapter.fromJson(reader)
                24 -> userid = nullableStringAdapter.fromJson(reader)
                25 -> nickname = nullableStringAdapter.fromJson(reader)
                26 -> images = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName drops the key, skipValue drops its value at whatever depth,
                    // leaving the reader at the next key or at the closing brace.
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop ends, because it consumes the object's closing brace so the
        // caller's reader continues past this object.
        reader.endObject()
        // All 27 arguments are positional, so their order has to match the data class's
        // declaration order. Many neighbours share a type, so swapping two String arguments would
        // still compile and would put values into the wrong properties.
        return LoginUserBoundInfo(ndiscovery, registerChannel, isRedclub, createTime, phone, zone, weibo, qq, weixin,
            facebook, huawei, apple, isBound, id, name, desc, image, imageSizeLarge, followed, redOfficialVerified,
            redOfficialVerifyType, showRedOfficialVerifyIcon, groupId, redId, userid, nickname, images)
    }

    override fun toJson(writer: JsonWriter, value: LoginUserBoundInfo?) {
        if (value == null) {
            // Rejects a null value outright; callers that need null support must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the 27 pairs in declaration order, not in the order they were read. A null
        // property still goes through its delegate, and serializeNulls decides whether the pair
        // appears.
        writer.beginObject()
        writer.name("ndiscovery")
        nullableIntAdapter.toJson(writer, value.ndiscovery)
        writer.name("registerChannel")
        nullableStringAdapter.toJson(writer, value.registerChannel)
        writer.name("isRedclub")
        nullableBooleanAdapter.toJson(writer, value.isRedclub)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value.zone)
        writer.name("weibo")
        nullableStringAdapter.toJson(writer, value.weibo)
        writer.name("qq")
        nullableStringAdapter.toJson(writer, value.qq)
        writer.name("weixin")
        nullableStringAdapter.toJson(writer, value.weixin)
        writer.name("facebook")
        nullableStringAdapter.toJson(writer, value.facebook)
        writer.name("huawei")
        nullableStringAdapter.toJson(writer, value.huawei)
        writer.name("apple")
        nullableStringAdapter.toJson(writer, value.apple)
        writer.name("isBound")
        nullableBooleanAdapter.toJson(writer, value.isBound)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("imageSizeLarge")
        nullableStringAdapter.toJson(writer, value.imageSizeLarge)
        writer.name("followed")
        nullableBooleanAdapter.toJson(writer, value.followed)
        writer.name("redOfficialVerified")
        nullableBooleanAdapter.toJson(writer, value.redOfficialVerified)
        writer.name("redOfficialVerifyType")
        nullableIntAdapter.toJson(writer, value.redOfficialVerifyType)
        writer.name("showRedOfficialVerifyIcon")
        nullableBooleanAdapter.toJson(writer, value.showRedOfficialVerifyIcon)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("redId")
        nullableStringAdapter.toJson(writer, value.redId)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value.userid)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("images")
        nullableStringAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
