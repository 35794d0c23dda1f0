/*
 * Converts a login response JSON object to and from LoginLoginResponse with Moshi, one named
 * property at a time. A single Options table fixes the 45 JSON names and their indices, and both
 * directions follow that order: fromJson maps each index to a local variable and builds the
 * response at the end, while toJson writes the names in the same sequence. Six sub-adapters, one
 * per value type, are resolved from the Moshi instance once at construction and shared by every
 * property of that type. The nested level and loginExpMap objects go through whatever adapters
 * Moshi returns for LoginLevel and LoginExpMap.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LoginLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginLoginResponse>() {
    /**
     * The position of each name here is the number selectName returns, and the branches in
     * fromJson are keyed by it (bannerImage is 0, session is 25, loginExpMap is 44), so inserting
     * or reordering a name shifts every later index and the branches must be renumbered to match.
     */
    private val options: Options = Options.of("bannerImage", "blocked", "collected", "desc", "fans",
        "follows", "gender", "imageb", "images", "liked", "location", "ndiscovery", "needShowTagGuide",
        "needVerifyId", "nickname", "officialRecommendInfo", "recommendInfo", "redId", "redIdCanEdit",
        "redOfficialVerified", "redOfficialVerifyType", "showRedOfficialVerifyIcon", "registerTime",
        "appFirstTime", "score", "session", "secureSession", "devicePassword", "shareLink", "type",
        "userExists", "userToken", "userid", "level", "bindPhone", "onboardingPages", "birthday",
        "progressBar", "rearInterest", "onboardingStyle", "onboardingFlowType", "phoneNumber",
        "video2tabExp", "shopAs3tab", "loginExpMap")

    /**
     * Shared by all 21 String properties; the last argument only labels the lookup with the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerImage")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, so a JSON null reads back as null
     * instead of failing as the primitive adapter would; shared by the 9 Boolean properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blocked")

    /**
     * Boxed Int adapter for the same reason as the Boolean one; shared by the 12 Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "collected")

    /**
     * The nested level object is read and written by the adapter Moshi resolves for LoginLevel.
     */
    private val nullableLoginLevelAdapter: JsonAdapter<LoginLevel?> =
        moshi.adapter(LoginLevel::class.java, emptySet(), "level")

    /**
     * Reads onboardingPages from a JSON array; a JSON null gives a null array, not an empty one.
     */
    private val nullableArrayOfIntAdapter: JsonAdapter<Array<Int>?> =
        moshi.adapter(Array<Int>::class.java, emptySet(), "onboardingPages")

    private val nullableLoginExpMapAdapter: JsonAdapter<LoginExpMap?> =
        moshi.adapter(LoginExpMap::class.java, emptySet(), "loginExpMap")

    @Volatile
    private var constructorRef: Constructor<LoginLoginResponse>? = null

    /**
     * Returns a fixed label instead of the default object identity, so the adapter is recognizable
     * when printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginLoginResponse)"
    }

    /**
     * Reads one JSON object in a single pass: each recognized name fills its matching local, and
     * the response is built only after the closing brace. Example:
     * {"userid":"a","x":1,"userid":"b"} sets userid to "a", skips x, then overwrites userid with
     * "b", so the last duplicate wins and the other 44 fields stay null.
     */
    override fun fromJson(reader: JsonReader): LoginLoginResponse {
        // Every local starts as null, so a missing key and a key whose value is JSON null both end
        // up as null in the result.
        var bannerImage: String? = null
        var blocked: Boolean? = null
        var collected: Int? = null
        var desc: String? = null
        var fans: Int? = null
        var follows: Int? = null
        var gender: Int? = null
        var imageb: String? = null
        var images: String? = null
        var liked: Int? = null
        var location: String? = null
        var ndiscovery: Int? = null
        var needShowTagGuide: Boolean? = null
        var needVerifyId: Boolean? = null
        var nickname: String? = null
        var officialRecommendInfo: String? = null
        var recommendInfo: String? = null
        var redId: String? = null
        var redIdCanEdit: Boolean? = null
        var redOfficialVerified: Boolean? = null
        var redOfficialVerifyType: Int? = null
        var showRedOfficialVerifyIcon: Boolean? = null
        var registerTime: String? = null
        var appFirstTime: String? = null
        var score: Int? = null
        var session: String? = null
        var secureSession: String? = null
        var devicePassword: String? = null
        var shareLink: String? = null
        var type: String? = null
        var userExists: Boolean? = null
        var userToken: String? = null
        var userid: String? = null
        var level: LoginLevel? = null
        var bindPhone: Boolean? = null
        var onboardingPages: Array<Int>? = null
        var birthday: String? = null
        var progressBar: Int? = null
        var rearInterest: Boolean? = null
        var onboardingStyle: String? = null
        var onboardingFlowType: Int? = null
        var phoneNumber: String? = null
        var video2tabExp: Int? = null
        var shopAs3tab: Int? = null
        var loginExpMap: LoginExpMap? = null
        // Fails if the next token is not the start of an object, so a top-level array or literal
        // is rejected before any field is read.
        reader.beginObject()
        // hasNext turns false at the closing brace, so an empty object runs no branch and yields a
        // response with all 45 fields null.
        while (reader.hasNext()) {
            // selectName consumes a name only when it is in options and returns its index; for any
            // other name it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                // A value the sub-adapter cannot read makes it throw, and since nothing here
                // catches that, the whole parse aborts with no partial result.
                0 -> bannerImage = nullableStringAdapter.fromJson(reader)
                1 -> blocked = nullableBooleanAdapter.fromJson(reader)
                2 -> collected = nullableIntAdapter.fromJson(reader)
                3 -> desc = nullableStringAdapter.fromJson(reader)
                4 -> fans = nullableIntAdapter.fromJson(reader)
                5 -> follows = nullableIntAdapter.fromJson(reader)
                6 -> gender = nullableIntAdapter.fromJson(reader)
                7 -> imageb = nullableStringAdapter.fromJson(reader)
                8 -> images = nullableStringAdapter.fromJson(reader)
                9 -> liked = nullableIntAdapter.fromJson(reader)
                10 -> location = nullableStringAdapter.fromJson(reader)
                11 -> ndiscovery = nullableIntAdapter.fromJson(reader)
                12 -> needShowTagGuide = nullableBooleanAdapter.fromJson(reader)
                13 -> needVerifyId = nullableBooleanAdapter.fromJson(reader)
                14 -> nickname = nullableStringAdapter.fromJson(reader)
                15 -> officialRecommendInfo = nullableStringAdapter.fromJson(reader)
                16 -> recommendInfo = nullableStringAdapter.fromJson(reader)
                17 -> redId = nullableStringAdapter.fromJson(reader)
                18 -> redIdCanEdit = nullableBooleanAdapter.fromJson(reader)
                19 -> redOfficialVerified = nullableBooleanAdapter.fromJson(reader)
                20 -> redOfficialVerifyType = nullableIntAdapter.fromJson(reader)
                21 -> showRedOfficialVerifyIcon = nullableBooleanAdapter.fromJson(reader)
                22 -> registerTime = nullableStringAdapter.fromJson(reader)
                23 -> appFirstTime = nullableStringAdapter.fromJson(reader)
                24 -> score = nullableIntAdapter.fromJson(reader)
                25 -> session = nullableStringAdapter.fromJson(reader)
                26 -> secureSession = nullableStringAdapter.fromJson(reader)
                27 -> devicePassword = nullableStringAdapter.fromJson(reader)
                28 -> shareLink = nullableStringAdapter.fromJson(reader)
                29 -> type = nullableStringAdapter.fromJson(reader)
                30 -> userExists = nullableBooleanAdapter.fromJson(reader)
                31 -> userToken = nullableStringAdapter.fromJson(reader)
                32 -> userid = nullableStringAdapter.fromJson(reader)
                // The nested object is parsed by the LoginLevel adapter, which reads up to its own
                // closing brace before control returns to this loop.
                33 -> level = nullableLoginLevelAdapter.fromJson(reader)
                34 -> bindPhone = nullableBooleanAdapter.fromJson(reader)
                35 -> onboardingPages = nullableArrayOfIntAdapter.fromJson(reader)
                36 -> birthday = nullableStringAdapter.fromJson(reader)
                37 -> progressBar = nullableIntAdapter.fromJson(reader)
                38 -> rearInterest = nullableBooleanAdapter.fromJson(reader)
                39 -> onboardingStyle = nullableStringAdapter.fromJson(reader)
                40 -> onboardingFlowType = nullableIntAdapter.fromJson(reader)
                41 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                42 -> video2tabExp = nullableIntAdapter.fromJson(reader)
                43 -> shopAs3tab = nullableIntAdapter.fromJson(reader)
                // Highest index in options; a name appended after loginExpMap would need a branch
                // for 45 here.
                44 -> loginExpMap = nullableLoginExpMapAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name has to be consumed with skipName before skipValue discards
                    // its value, including any nested object or array; without both calls the loop
                    // would see the same name again and never advance. Unknown keys are therefore
                    // dropped and do not survive a read and write round trip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and leaves the reader just past this object, which an
        // enclosing adapter needs when this response is nested inside other JSON.
        reader.endObject()
        // Arguments are passed by name, so this call does not depend on the parameter order of
        // LoginLoginResponse, only on the parameter names.
        return LoginLoginResponse(
            bannerImage = bannerImage,
            blocked = blocked,
            collected = collected,
            desc = desc,
            fans = fans,
            follows = follows,
            gender = gender,
            imageb = imageb,
            images = images,
            liked = liked,
            location = location,
            ndiscovery = ndiscovery,
            needShowTagGuide = needShowTagGuide,
            needVerifyId = needVerifyId,
            nickname = nickname,
            officialRecommendInfo = officialRecommendInfo,
            recommendInfo = recommendInfo,
            redId = redId,
            redIdCanEdit = redIdCanEdit,
            redOfficialVerified = redOfficialVerified,
            redOfficialVerifyType = redOfficialVerifyType,
            showRedOfficialVerifyIcon = showRedOfficialVerifyIcon,
            registerTime = registerTime,
            appFirstTime = appFirstTime,
            score = score,
            session = session,
            secureSession = secureSession,
            devicePassword = devicePassword,
            shareLink = shareLink,
            type = type,
            userExists = userExists,
            userToken = userToken,
            userid = userid,
            level = level,
            bindPhone = bindPhone,
            onboardingPages = onboardingPages,
            birthday = birthday,
            progressBar = progressBar,
            rearInterest = rearInterest,
            onboardingStyle = onboardingStyle,
            onboardingFlowType = onboardingFlowType,
            phoneNumber = phoneNumber,
            video2tabExp = video2tabExp,
            shopAs3tab = shopAs3tab,
            loginExpMap = loginExpMap
        )
    }

    /**
     * Writes all 45 properties in the same order as options. A null property is still handed to
     * its sub-adapter, which writes a JSON null, and whether that name then appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LoginLoginResponse?) {
        // This adapter only handles a non-null response; a caller that may hold null has to use
        // the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written as literal strings, so renaming a Kotlin property leaves the JSON key
        // unchanged, while a key renamed in options must be renamed here as well, or reading and
        // writing will disagree.
        writer.beginObject()
        writer.name("bannerImage")
        nullableStringAdapter.toJson(writer, value_.bannerImage)
        writer.name("blocked")
        nullableBooleanAdapter.toJson(writer, value_.blocked)
        writer.name("collected")
        nullableIntAdapter.toJson(writer, value_.collected)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("fans")
        nullableIntAdapter.toJson(writer, value_.fans)
        writer.name("follows")
        nullableIntAdapter.toJson(writer, value_.follows)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("imageb")
        nullableStringAdapter.toJson(writer, value_.imageb)
        writer.name("images")
        nullableStringAdapter.toJson(writer, value_.images)
        writer.name("liked")
        nullableIntAdapter.toJson(writer, value_.liked)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("ndiscovery")
        nullableIntAdapter.toJson(writer, value_.ndiscovery)
        writer.name("needShowTagGuide")
        nullableBooleanAdapter.toJson(writer, value_.needShowTagGuide)
        writer.name("needVerifyId")
        nullableBooleanAdapter.toJson(writer, value_.needVerifyId)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("officialRecommendInfo")
        nullableStringAdapter.toJson(writer, value_.officialRecommendInfo)
        writer.name("recommendInfo")
        nullableStringAdapter.toJson(writer, value_.recommendInfo)
        writer.name("redId")
        nullableStringAdapter.toJson(writer, value_.redId)
        writer.name("redIdCanEdit")
        nullableBooleanAdapter.toJson(writer, value_.redIdCanEdit)
        writer.name("redOfficialVerified")
        nullableBooleanAdapter.toJson(writer, value_.redOfficialVerified)
        writer.name("redOfficialVerifyType")
        nullableIntAdapter.toJson(writer, value_.redOfficialVerifyType)
        writer.name("showRedOfficialVerifyIcon")
        nullableBooleanAdapter.toJson(writer, value_.showRedOfficialVerifyIcon)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("appFirstTime")
        nullableStringAdapter.toJson(writer, value_.appFirstTime)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("session")
        nullableStringAdapter.toJson(writer, value_.session)
        writer.name("secureSession")
        nullableStringAdapter.toJson(writer, value_.secureSession)
        writer.name("devicePassword")
        nullableStringAdapter.toJson(writer, value_.devicePassword)
        writer.name("shareLink")
        nullableStringAdapter.toJson(writer, value_.shareLink)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("userExists")
        nullableBooleanAdapter.toJson(writer, value_.userExists)
        writer.name("userToken")
        nullableStringAdapter.toJson(writer, value_.userToken)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value_.userid)
        writer.name("level")
        // The nested level value is written by the LoginLevel adapter as an object, or as a null
        // value when absent.
        nullableLoginLevelAdapter.toJson(writer, value_.level)
        writer.name("bindPhone")
        nullableBooleanAdapter.toJson(writer, value_.bindPhone)
        writer.name("onboardingPages")
        // Written as a JSON array through the same adapter that reads it, so the output reads back
        // into the same element values.
        nullableArrayOfIntAdapter.toJson(writer, value_.onboardingPages)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("progressBar")
        nullableIntAdapter.toJson(writer, value_.progressBar)
        writer.name("rearInterest")
        nullableBooleanAdapter.toJson(writer, value_.rearInterest)
        writer.name("onboardingStyle")
        nullableStringAdapter.toJson(writer, value_.onboardingStyle)
        writer.name("onboardingFlowType")
        nullableIntAdapter.toJson(writer, value_.onboardingFlowType)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("video2tabExp")
        nullableIntAdapter.toJson(writer, value_.video2tabExp)
        writer.name("shopAs3tab")
        nullableIntAdapter.toJson(writer, value_.shopAs3tab)
        writer.name("loginExpMap")
        // loginExpMap is written last, matching its final position in options.
        nullableLoginExpMapAdapter.toJson(writer, value_.loginExpMap)
        // Closes the object begun at the top, so the writer's nesting is balanced before the next
        // value or the end of the document.
        writer.endObject()
    }
}
