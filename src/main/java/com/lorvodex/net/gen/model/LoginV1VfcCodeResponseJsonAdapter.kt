/*
 * Holds Moshi setup for LoginV1VfcCodeResponse on top of GenericBase. The OptIn is needed because
 * Moshi's reified adapter() extension is marked experimental.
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
 * JSON adapter for [LoginV1VfcCodeResponse].
 */
@Suppress("all")
class LoginV1VfcCodeResponseJsonAdapter(
    moshi: Moshi
) : GenericBase<LoginV1VfcCodeResponse>() {
    private var options: Options = Options.of("userExists")

    private var nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter()

    @Volatile
    private var constructorRef: Constructor<LoginV1VfcCodeResponse>? = null

    public override fun toString(): String {
        // 44 equals the length of the literal: 21 for the prefix, 22 for the class name and 1 for
        // the closing parenthesis.
        return HashUtils.describe(44, "GeneratedJsonAdapter(LoginV1VfcCodeResponse)")
    }

}
