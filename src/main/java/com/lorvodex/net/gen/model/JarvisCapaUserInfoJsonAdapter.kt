/*
 * Moshi JSON adapter for the user profile record, holding per-type delegate adapters and a cached
 * constructor as mutable fields that start null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaUserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JarvisCapaUserInfo>() {
    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    @Volatile
    private var constructorRef: Constructor<JarvisCapaUserInfo>? = null

    /**
     * The capacity 40 equals the length of the returned label: 21 for the prefix, 18 for the type
     * name and 1 for the closing bracket.
     */
    override fun toString(): String = HashUtils.buildWithCapacity(40, "GeneratedJsonAdapter(JarvisCapaUserInfo)")
}
