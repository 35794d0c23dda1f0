package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class CommentCommentUserLevelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommentCommentUserLevel>() {

    private lateinit var options: Options

    private lateinit var stringAdapter: JsonAdapter<String>

    /**
     * Capacity 45 equals the label's length, so no reallocation happens.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(CommentCommentUserLevel)")
    }
}
