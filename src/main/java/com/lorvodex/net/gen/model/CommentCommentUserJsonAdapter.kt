package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CommentCommentUserJsonAdapter(moshi: Moshi) : JsonAdapter<CommentCommentUser>() {

    private lateinit var options: Options

    private lateinit var nullableStringAdapter: JsonAdapter<String>

    private lateinit var nullableBooleanAdapter: JsonAdapter<Boolean>

    private lateinit var nullableIntAdapter: JsonAdapter<Int>

    private lateinit var commentCommentUserLevelAdapter: JsonAdapter<CommentCommentUserLevel>

    /**
     * Volatile so a constructor reference stored by one thread is seen by others; it starts as
     * null.
     */
    @Volatile
    private var constructorRef: Constructor<CommentCommentUser>? = null

    private lateinit var nullableCommentCommentUserLiveAdapter: JsonAdapter<CommentCommentUserLive>

    /**
     * Capacity 40 is exactly the label's length, so the builder never grows.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(CommentCommentUser)")
    }
}
