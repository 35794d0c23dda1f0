package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class InlineObject9JsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject9>() {

    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    private var nullableIntAdapter: JsonAdapter<Int?>? = null

    /**
     * Volatile, so a value written by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<InlineObject9>? = null

    /**
     * 35 is the literal's length: 20 for GeneratedJsonAdapter plus 15 for (InlineObject9).
     */
    override fun toString(): String = HashUtils.sizedString(35, "GeneratedJsonAdapter(InlineObject9)")
}
