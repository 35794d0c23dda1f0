package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisOnboardingRecommendSocialItemJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnboardingRecommendSocialItem>() {

    private var options: JsonReader.Options
    /**
     * Volatile so a value stored by one thread is seen by readers on other threads. It stays null
     * until assigned.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisOnboardingRecommendSocialItem?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>
    private var nullableJarvisLiveUserStatusRespAdapter: JsonAdapter<JarvisLiveUserStatusResp?>
    private var nullableIntAdapter: JsonAdapter<Int?>
    private var nullableBooleanAdapter: JsonAdapter<Boolean?>
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    init {
        // These 23 keys match only as spelled, and spellings are mixed, e.g. desc_data,
        // officialIcon, recommend_info. A match reports its position in this list, so order
        // matters.
        options = JsonReader.Options.of(
            "name",
            "avatar",
            "desc_data",
            "fstatus",
            "jump_url",
            "officialIcon",
            "id",
            "enter_group_action",
            "live",
            "live_card_data",
            "media_info",
            "user_liveinfo",
            "officialDesc",
            "gifUrl",
            "is_live",
            "verifyStatus",
            "recommend_info",
            "recommendType",
            "score",
            "status",
            "track_id",
            "isOfficial",
            "banInfo"
        )

        // There is one adapter per value type, each built once here. Its label names only one of
        // the keys it may serve.
        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "name"
        ).nullSafe()
        nullableJarvisLiveUserStatusRespAdapter = moshi.adapter<JarvisLiveUserStatusResp?>(
            JarvisLiveUserStatusResp::class.java,
            emptySet(),
            "user_liveinfo"
        ).nullSafe()
        nullableIntAdapter = moshi.adapter<Int?>(
            Int::class.java,
            emptySet(),
            "status"
        ).nullSafe()
        nullableBooleanAdapter = moshi.adapter<Boolean?>(
            Boolean::class.java,
            emptySet(),
            "isOfficial"
        ).nullSafe()
        nullableBigDecimalAdapter = moshi.adapter<BigDecimal?>(
            BigDecimal::class.java,
            emptySet(),
            "score"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(57, "GeneratedJsonAdapter(JarvisOnboardingRecommendSocialItem)")
}
