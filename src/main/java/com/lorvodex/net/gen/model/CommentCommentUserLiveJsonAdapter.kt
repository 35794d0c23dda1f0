package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class CommentCommentUserLiveJsonAdapter(moshi: c_2) : a_2<CommentCommentUserLive>() {

    private lateinit var options: b_2

    private lateinit var intAdapter: a_2<Int>

    private lateinit var booleanAdapter: a_2<Boolean>

    private lateinit var nullableStringAdapter: a_2<String>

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
