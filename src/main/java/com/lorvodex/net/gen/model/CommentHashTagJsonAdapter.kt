package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class CommentHashTagJsonAdapter(moshi: c_2) : a_2<CommentHashTag>() {

    private lateinit var options: b_2

    private lateinit var nullableStringAdapter: a_2<String>

    /**
     * Volatile so a cached constructor set by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CommentHashTag>? = null

    /**
     * Capacity 36 matches the label's length.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(CommentHashTag)")
    }
}
