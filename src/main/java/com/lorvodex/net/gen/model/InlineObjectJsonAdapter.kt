package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class InlineObjectJsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject>() {

    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    /**
     * Unlike the other adapters here, this one holds a non-nullable String adapter and no Int
     * adapter.
     */
    private var stringAdapter: JsonAdapter<String>? = null

    @Volatile
    private var constructorRef: Constructor<InlineObject>? = null

    /**
     * 34 is the literal's length: 20 for GeneratedJsonAdapter plus 14 for (InlineObject).
     */
    override fun toString(): String = HashUtils.sizedString(34, "GeneratedJsonAdapter(InlineObject)")
}
