/*
 * Moshi adapter type for CommentHashTag. Its body supplies the diagnostic label, whose capacity of
 * 36 is 21 characters for "GeneratedJsonAdapter(", 14 for the class name and 1 for ")".
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CommentHashTagJsonAdapter(moshi: Moshi) : JsonAdapter<CommentHashTag>() {

    private lateinit var options: Options

    private lateinit var nullableStringAdapter: JsonAdapter<String>

    @Volatile
    private var constructorRef: Constructor<CommentHashTag>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(CommentHashTag)")
    }
}
