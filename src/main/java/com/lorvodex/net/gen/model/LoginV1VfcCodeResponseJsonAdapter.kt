package com.lorvodex.net.gen.model

import base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

/**
 * JSON adapter for [LoginV1VfcCodeResponse].
 */
@Suppress("all")
class LoginV1VfcCodeResponseJsonAdapter(
    moshi: AdapterProvider
) : GenericBase<LoginV1VfcCodeResponse>() {
    private var options: JsonOptions = JsonOptions.of("userExists")

    /**
     * Nullable Boolean, matching userExists, which may be null.
     */
    private var nullableBooleanAdapter: GenericBase<Boolean?> =
        moshi.adapter()

    @Volatile
    private var constructorRef: Constructor<LoginV1VfcCodeResponse>? = null

    public override fun toString(): String {
        // 44 equals the literal's length: 21 + 22 + 1 characters.
        return HashUtils.describe(44, "GeneratedJsonAdapter(LoginV1VfcCodeResponse)")
    }

}
