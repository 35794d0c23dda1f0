/*
 * Holds Moshi setup for SyscoreV2Config on GenericBase: four JSON names and one non-null adapter
 * per field type, so each of them rejects a JSON null. The OptIn permits Moshi's experimental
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

/**
 * JSON adapter for [SyscoreV2Config].
 */
@Suppress("all")
class SyscoreV2ConfigJsonAdapter(
    moshi: Moshi
) : GenericBase<SyscoreV2Config>() {
    private var options: Options = Options.of("configs", "configHash", "delete",
    "batchUpdate")

    private var mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter()

    private var stringAdapter: JsonAdapter<String> =
        moshi.adapter()

    private var arrayOfStringAdapter: JsonAdapter<Array<String>> =
        moshi.adapter()

    private var booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter()

    public override fun toString(): String {
        // 37 equals the length of the literal: 15 for the class name plus 22.
        return HashUtils.describe(37, "GeneratedJsonAdapter(SyscoreV2Config)")
    }

}
