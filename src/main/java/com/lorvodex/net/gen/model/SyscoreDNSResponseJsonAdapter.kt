/*
 * Holds Moshi setup for SyscoreDNSResponse on GenericBase: four JSON names, a non-null
 * Array<String> adapter for china and out, and a nullable String adapter for chost and ohost. The
 * OptIn permits Moshi's experimental reified adapter().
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
 * JSON adapter for [SyscoreDNSResponse].
 */
@Suppress("all")
class SyscoreDNSResponseJsonAdapter(
    moshi: Moshi
) : GenericBase<SyscoreDNSResponse>() {
    private var options: Options = Options.of("china", "out", "chost", "ohost")

    private var arrayOfStringAdapter: JsonAdapter<Array<String>> =
        moshi.adapter()

    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter()

    @Volatile
    private var constructorRef: Constructor<SyscoreDNSResponse>? = null

    public override fun toString(): String {
        return HashUtils.describe(40, "GeneratedJsonAdapter(SyscoreDNSResponse)")
    }

}
