/*
 * Reads and writes JarvisOnboardingRecommendSocialItem as a flat JSON object with twenty optional
 * keys. Five Moshi adapters are resolved in init: one each for String, Boolean, Int, BigDecimal
 * and the nested JarvisLiveUserStatusResp, and fields of the same type share an adapter. fromJson
 * fills one nullable local per key as that key is encountered, skips any key it does not
 * recognise, and passes all twenty locals to the constructor once the object closes. toJson writes
 * the keys back in the options order and hands each value to the same adapter that reads it, so a
 * read followed by a write keeps every known key and drops the unknown ones.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisOnboardingRecommendSocialItemJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnboardingRecommendSocialItem>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisOnboardingRecommendSocialItem?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>
    private var nullableJarvisLiveUserStatusRespAdapter: JsonAdapter<JarvisLiveUserStatusResp?>
    private var nullableIntAdapter: JsonAdapter<Int?>
    private var nullableBooleanAdapter: JsonAdapter<Boolean?>
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    init {
        // These 20 keys are the model's property names and match only as spelled. A match
        // reports its position in this list, so order matters.
        options = JsonReader.Options.of(
            "id",
            "name",
            "desc",
            "image",
            "imageSizeLarge",
            "followed",
            "redOfficialVerified",
            "redOfficialVerifyType",
            "showRedOfficialVerifyIcon",
            "groupId",
            "redId",
            "live",
            "userid",
            "nickname",
            "images",
            "fstatus",
            "recommendInfo",
            "score",
            "recommendType",
            "trackId"
        )

        // This single string adapter serves all fourteen string keys. The "name" label only
        // appears in lookup error messages.
        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "name"
        ).nullSafe()
        // The live value is a nested JSON object, decoded by whatever adapter Moshi resolves for
        // JarvisLiveUserStatusResp. Because of nullSafe, a JSON null gives null without calling
        // that adapter.
        nullableJarvisLiveUserStatusRespAdapter = moshi.adapter<JarvisLiveUserStatusResp?>(
            JarvisLiveUserStatusResp::class.java,
            emptySet(),
            "live"
        ).nullSafe()
        // Moshi's int adapter reads through nextInt. A non-integral number such as 1.5 throws
        // JsonDataException rather than being truncated.
        nullableIntAdapter = moshi.adapter<Int?>(
            Int::class.java,
            emptySet(),
            "redOfficialVerifyType"
        ).nullSafe()
        // This adapter is shared by followed, redOfficialVerified and showRedOfficialVerifyIcon.
        // It reads through nextBoolean, so a quoted "true" throws JsonDataException.
        nullableBooleanAdapter = moshi.adapter<Boolean?>(
            Boolean::class.java,
            emptySet(),
            "followed"
        ).nullSafe()
        // The BigDecimal adapter must be registered on the Moshi instance, because Moshi's
        // standard adapters do not cover that type. Without it, constructing this adapter fails.
        nullableBigDecimalAdapter = moshi.adapter<BigDecimal?>(
            BigDecimal::class.java,
            emptySet(),
            "score"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(57, "GeneratedJsonAdapter(JarvisOnboardingRecommendSocialItem)")

    override fun fromJson(reader: JsonReader): JarvisOnboardingRecommendSocialItem {
        // Every local starts as null and is set only when its key is read, so a missing key and an
        // explicit JSON null give the same result.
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
        var live: JarvisLiveUserStatusResp? = null
        var userid: String? = null
        var nickname: String? = null
        var images: String? = null
        var fstatus: String? = null
        var recommendInfo: String? = null
        var score: BigDecimal? = null
        var recommendType: String? = null
        var trackId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, with {"score": 9.5, "x": 1}, "score" is at position 17 in options and
            // goes to the BigDecimal adapter. "x" matches no key, so it returns -1 and is skipped.
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> desc = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> imageSizeLarge = nullableStringAdapter.fromJson(reader)
                5 -> followed = nullableBooleanAdapter.fromJson(reader)
                6 -> redOfficialVerified = nullableBooleanAdapter.fromJson(reader)
                7 -> redOfficialVerifyType = nullableIntAdapter.fromJson(reader)
                8 -> showRedOfficialVerifyIcon = nullableBooleanAdapter.fromJson(reader)
                9 -> groupId = nullableStringAdapter.fromJson(reader)
                10 -> redId = nullableStringAdapter.fromJson(reader)
                // The whole nested object, not just its first token, is consumed by the nested
                // adapter before the loop moves on to the next key.
                11 -> live = nullableJarvisLiveUserStatusRespAdapter.fromJson(reader)
                12 -> userid = nullableStringAdapter.fromJson(reader)
                13 -> nickname = nullableStringAdapter.fromJson(reader)
                14 -> images = nullableStringAdapter.fromJson(reader)
                // Positions 15 to 19 hold the same five keys, with the same value types, that
                // JarvisOnboardingRecommendSocialItemAllOfJsonAdapter reads.
                15 -> fstatus = nullableStringAdapter.fromJson(reader)
                16 -> recommendInfo = nullableStringAdapter.fromJson(reader)
                17 -> score = nullableBigDecimalAdapter.fromJson(reader)
                18 -> recommendType = nullableStringAdapter.fromJson(reader)
                19 -> trackId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All twenty properties are passed by name, even when they are null, so none of the
        // model's constructor defaults take effect here.
        return JarvisOnboardingRecommendSocialItem(
            id = id,
            name = name,
            desc = desc,
            image = image,
            imageSizeLarge = imageSizeLarge,
            followed = followed,
            redOfficialVerified = redOfficialVerified,
            redOfficialVerifyType = redOfficialVerifyType,
            showRedOfficialVerifyIcon = showRedOfficialVerifyIcon,
            groupId = groupId,
            redId = redId,
            live = live,
            userid = userid,
            nickname = nickname,
            images = images,
            fstatus = fstatus,
            recommendInfo = recommendInfo,
            score = score,
            recommendType = recommendType,
            trackId = trackId
        )
    }

    /**
     * The parameter is named value_ and is nullable only to match JsonAdapter. A null model throws
     * instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: JarvisOnboardingRecommendSocialItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twenty keys are written in the options order. Null properties go out through
        // nullValue, and the writer leaves them out unless serializeNulls is on.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("imageSizeLarge")
        nullableStringAdapter.toJson(writer, value_.imageSizeLarge)
        writer.name("followed")
        nullableBooleanAdapter.toJson(writer, value_.followed)
        writer.name("redOfficialVerified")
        nullableBooleanAdapter.toJson(writer, value_.redOfficialVerified)
        writer.name("redOfficialVerifyType")
        nullableIntAdapter.toJson(writer, value_.redOfficialVerifyType)
        writer.name("showRedOfficialVerifyIcon")
        nullableBooleanAdapter.toJson(writer, value_.showRedOfficialVerifyIcon)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("redId")
        nullableStringAdapter.toJson(writer, value_.redId)
        writer.name("live")
        // The nested adapter writes live as a JSON object, or as a null.
        nullableJarvisLiveUserStatusRespAdapter.toJson(writer, value_.live)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value_.userid)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("images")
        nullableStringAdapter.toJson(writer, value_.images)
        writer.name("fstatus")
        nullableStringAdapter.toJson(writer, value_.fstatus)
        writer.name("recommendInfo")
        nullableStringAdapter.toJson(writer, value_.recommendInfo)
        writer.name("score")
        nullableBigDecimalAdapter.toJson(writer, value_.score)
        writer.name("recommendType")
        nullableStringAdapter.toJson(writer, value_.recommendType)
        writer.name("trackId")
        nullableStringAdapter.toJson(writer, value_.trackId)
        writer.endObject()
    }
}
