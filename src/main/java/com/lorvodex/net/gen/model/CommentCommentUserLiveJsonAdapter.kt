package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CommentCommentUserLiveJsonAdapter(moshi: Moshi) : JsonAdapter<CommentCommentUserLive>() {

    private lateinit var options: Options

    private lateinit var intAdapter: JsonAdapter<Int>

    private lateinit var booleanAdapter: JsonAdapter<Boolean>

    private lateinit var nullableStringAdapter: JsonAdapter<String>

    /**
     * Volatile so the cached constructor, once set, is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CommentCommentUserLive>? = null

    /**
     * Capacity 44 is exactly the label's length.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(CommentCommentUserLive)")
    }
}
