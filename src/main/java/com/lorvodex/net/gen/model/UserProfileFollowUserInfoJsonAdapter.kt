/*
 * Holds Moshi setup for UserProfileFollowUserInfo on GenericBase: ten JSON names, nullable
 * adapters for the string, int and nested live values, and a cached constructor slot. The OptIn
 * permits Moshi's experimental reified adapter().
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

/**
 * JSON adapter for [UserProfileFollowUserInfo].
 */
@Suppress("all")
class UserProfileFollowUserInfoJsonAdapter(
    moshi: Moshi
) : GenericBase<UserProfileFollowUserInfo>() {
    /**
     * The names follow the field order. The exception is index 5, where the JSON key
     * red_official_verify_type stands for redOfficialVerifyType.
     */
    private var options: Options = Options.of("userid", "nickname", "desc", "images", "fstatus",
    "red_official_verify_type", "fans", "likes", "ndiscovery", "live")

    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter()

    private var nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter()

    private var nullableUserProfileUserLiveInfoAdapter: JsonAdapter<UserProfileUserLiveInfo?> =
        moshi.adapter()

    @Volatile
    private var constructorRef: Constructor<UserProfileFollowUserInfo>? = null

    public override fun toString(): String {
        return HashUtils.describe(47, "GeneratedJsonAdapter(UserProfileFollowUserInfo)")
    }

}
