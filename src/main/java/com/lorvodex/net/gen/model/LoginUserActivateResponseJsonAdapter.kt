/*
 * Converts LoginUserActivateResponse to and from JSON using Moshi's streaming reader and writer.
 * The constructor builds the name table once and fetches one delegate adapter per property type
 * from the given Moshi. fromJson matches each key against that table and hands its value to the
 * delegate for its type. toJson writes all thirteen properties in declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class LoginUserActivateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginUserActivateResponse>() {
    private lateinit var options: JsonReader.Options

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    private lateinit var nullableBooleanAdapter: JsonAdapter<Boolean?>

    private lateinit var nullableLoginLastLoginUserAdapter:
            JsonAdapter<LoginLastLoginUser?>

    private lateinit var nullableArrayOfIntAdapter: JsonAdapter<Array<Int>?>

    private lateinit var nullableIntAdapter: JsonAdapter<Int?>

    private lateinit var nullableArrayOfStringAdapter: JsonAdapter<Array<String>?>

    @Volatile
    private var constructorRef: Constructor<LoginUserActivateResponse>? = null

    init {
        // The position of each name here is the index that selectName returns, so it must stay
        // aligned with the branches in fromJson. Inserting a name shifts every later index by one.
        options = JsonReader.Options.of("session", "secureSession", "userid", "userToken", "needShowTagGuide",
            "registerTime", "appFirstTime", "lastLoginType", "lastLoginUser", "afterRegister", "onboardingFlow",
            "afterRegisterStrategy", "extraLoginChannel")
        // This one adapter reads and writes all seven String properties; "session" is only the
        // field label it carries.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "session")
        // javaObjectType asks for the boxed java.lang.Boolean, which matches the nullable Kotlin
        // type. This adapter serves both needShowTagGuide and afterRegister.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needShowTagGuide")
        nullableLoginLastLoginUserAdapter = moshi.adapter(LoginLastLoginUser::class.java, emptySet(),
            "lastLoginUser")
        // Types.arrayOf with the boxed Integer class yields an Integer[] type, which is what
        // Array<Int> is at runtime. A JSON array such as [1, 2] therefore decodes to a two-element
        // Array<Int>.
        nullableArrayOfIntAdapter = moshi.adapter(Types.arrayOf(Int::class.javaObjectType), emptySet(),
            "onboardingFlow")
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "afterRegisterStrategy")
        nullableArrayOfStringAdapter = moshi.adapter(Types.arrayOf(String::class.java), emptySet(),
            "extraLoginChannel")
    }

    /**
     * The capacity 47 is the exact output length: 21 characters of "GeneratedJsonAdapter(", 25 of
     * the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LoginUserActivateResponse").append(')')
    }

    /**
     * Every property starts at null, so any key absent from the JSON stays null in the result. A
     * key that appears twice keeps its later value, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): LoginUserActivateResponse {
        var session: String? = null
        var secureSession: String? = null
        var userid: String? = null
        var userToken: String? = null
        var needShowTagGuide: Boolean? = null
        var registerTime: String? = null
        var appFirstTime: String? = null
        var lastLoginType: String? = null
        var lastLoginUser: LoginLastLoginUser? = null
        var afterRegister: Boolean? = null
        var onboardingFlow: Array<Int>? = null
        var afterRegisterStrategy: Int? = null
        var extraLoginChannel: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 when the key is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> session = nullableStringAdapter.fromJson(reader)
                1 -> secureSession = nullableStringAdapter.fromJson(reader)
                2 -> userid = nullableStringAdapter.fromJson(reader)
                3 -> userToken = nullableStringAdapter.fromJson(reader)
                4 -> needShowTagGuide = nullableBooleanAdapter.fromJson(reader)
                5 -> registerTime = nullableStringAdapter.fromJson(reader)
                6 -> appFirstTime = nullableStringAdapter.fromJson(reader)
                7 -> lastLoginType = nullableStringAdapter.fromJson(reader)
                8 -> lastLoginUser = nullableLoginLastLoginUserAdapter.fromJson(reader)
                9 -> afterRegister = nullableBooleanAdapter.fromJson(reader)
                10 -> onboardingFlow = nullableArrayOfIntAdapter.fromJson(reader)
                11 -> afterRegisterStrategy = nullableIntAdapter.fromJson(reader)
                12 -> extraLoginChannel = nullableArrayOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // the next pass of the loop starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginUserActivateResponse(session, secureSession, userid, userToken, needShowTagGuide, registerTime,
            appFirstTime, lastLoginType, lastLoginUser, afterRegister, onboardingFlow, afterRegisterStrategy,
            extraLoginChannel)
    }

    override fun toJson(writer: JsonWriter, value: LoginUserActivateResponse?) {
        if (value == null) {
            // Throws instead of writing JSON null; callers that may pass null have to use
            // nullSafe() on this adapter.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in declaration order. A null property still goes through its delegate,
        // and the writer's serializeNulls setting then decides whether the pair appears.
        writer.beginObject()
        writer.name("session")
        nullableStringAdapter.toJson(writer, value.session)
        writer.name("secureSession")
        nullableStringAdapter.toJson(writer, value.secureSession)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value.userid)
        writer.name("userToken")
        nullableStringAdapter.toJson(writer, value.userToken)
        writer.name("needShowTagGuide")
        nullableBooleanAdapter.toJson(writer, value.needShowTagGuide)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value.registerTime)
        writer.name("appFirstTime")
        nullableStringAdapter.toJson(writer, value.appFirstTime)
        writer.name("lastLoginType")
        nullableStringAdapter.toJson(writer, value.lastLoginType)
        writer.name("lastLoginUser")
        nullableLoginLastLoginUserAdapter.toJson(writer, value.lastLoginUser)
        writer.name("afterRegister")
        nullableBooleanAdapter.toJson(writer, value.afterRegister)
        writer.name("onboardingFlow")
        nullableArrayOfIntAdapter.toJson(writer, value.onboardingFlow)
        writer.name("afterRegisterStrategy")
        nullableIntAdapter.toJson(writer, value.afterRegisterStrategy)
        writer.name("extraLoginChannel")
        nullableArrayOfStringAdapter.toJson(writer, value.extraLoginChannel)
        writer.endObject()
    }
}
