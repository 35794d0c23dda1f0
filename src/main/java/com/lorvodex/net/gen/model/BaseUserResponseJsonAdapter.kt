/*
 * Declares a Moshi adapter type for BaseUserResponse on GenericBase. It has lateinit slots for the
 * reader's field-name options and for nullable String, Boolean and Int delegate adapters, matching
 * the three field types of BaseUserResponse.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class BaseUserResponseJsonAdapter(moshi: Moshi) : GenericBase<BaseUserResponse>() {
    private lateinit var options: Options

    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
    private lateinit var nullableIntAdapter: GenericBase<Int?>

    @Volatile
    private var constructorRef: Constructor<BaseUserResponse>? = null

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String {
        return HashUtils.buildString(38, "GeneratedJsonAdapter(BaseUserResponse)")
    }
}
