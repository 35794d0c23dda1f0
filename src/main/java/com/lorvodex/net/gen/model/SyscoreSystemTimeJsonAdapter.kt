/*
 * Holds Moshi setup for SyscoreSystemTime on GenericBase. The OptIn permits Moshi's experimental
 * reified adapter().
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.math.BigDecimal

/**
 * JSON adapter for [SyscoreSystemTime].
 */
@Suppress("all")
class SyscoreSystemTimeJsonAdapter(
    moshi: Moshi
) : GenericBase<SyscoreSystemTime>() {
    private var options: Options = Options.of("t")

    /**
     * Moshi has no built-in adapter for BigDecimal, a platform class. Unless this Moshi instance
     * has one registered, this lookup throws while the adapter is being constructed.
     */
    private var bigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter()

    public override fun toString(): String {
        return HashUtils.describe(39, "GeneratedJsonAdapter(SyscoreSystemTime)")
    }

}
