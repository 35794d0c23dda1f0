package com.lorvodex.net.gen.model

import base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.math.BigDecimal

/**
 * JSON adapter for [SyscoreSystemTime].
 */
@Suppress("all")
class SyscoreSystemTimeJsonAdapter(
    moshi: AdapterProvider
) : GenericBase<SyscoreSystemTime>() {
    private var options: JsonOptions = JsonOptions.of("t")

    /**
     * Typed BigDecimal? despite the name, since t may be null.
     */
    private var bigDecimalAdapter: GenericBase<BigDecimal?> =
        moshi.adapter()

    public override fun toString(): String {
        // 39 equals the literal's length: 21 + 17 + 1 characters.
        return HashUtils.describe(39, "GeneratedJsonAdapter(SyscoreSystemTime)")
    }

}
