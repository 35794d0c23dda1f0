package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class CommentCommentUserJsonAdapter(moshi: c_2) : a_2<CommentCommentUser>() {

    private lateinit var options: b_2

    private lateinit var nullableStringAdapter: a_2<String>

    private lateinit var nullableBooleanAdapter: a_2<Boolean>

    private lateinit var nullableIntAdapter: a_2<Int>

    private lateinit var commentCommentUserLevelAdapter: a_2<CommentCommentUserLevel>

    /**
     * Volatile so a constructor reference stored by one thread is seen by others; it starts as
     * null.
     */
    @Volatile
    private var constructorRef: Constructor<CommentCommentUser>? = null

    private lateinit var nullableCommentCommentUserLiveAdapter: a_2<CommentCommentUserLive>

    /**
     * Capacity 40 is exactly the label's length, so the builder never grows.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(CommentCommentUser)")
    }
}
