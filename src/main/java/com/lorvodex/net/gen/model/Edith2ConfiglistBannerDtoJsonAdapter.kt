/*
 * Holds the state of a Moshi adapter for Edith2ConfiglistBannerDto: a key Options table, a
 * BigDecimal adapter, a String adapter and a toString label. The lateinit fields start unassigned.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistBannerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistBannerDto>() {

    /**
     * Reading this or either lateinit adapter before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var options: Options

    private lateinit var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistBannerDto>? = null
    /**
     * The capacity 47 is 21 characters of the prefix, 25 of the class name, and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistBannerDto").append(')') }
}
