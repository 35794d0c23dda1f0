package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2

class CommentCommentUserLevelJsonAdapter(moshi: c_2) :
    a_2<CommentCommentUserLevel>() {

    private lateinit var options: b_2

    private lateinit var stringAdapter: a_2<String>

    /**
     * Capacity 45 equals the label's length, so no reallocation happens.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(CommentCommentUserLevel)")
    }
}
