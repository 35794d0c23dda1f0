/*
 * Moshi adapter for the sub-comment list response. It has slots for the name options, an optional
 * comment-info array adapter and a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CommentSubCommentListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentSubCommentListResponse>() {
    private var options: JsonReader.Options? = null
    private var nullableArrayOfCommentCommentInfoAdapter: JsonAdapter<Array<CommentCommentInfo>?>? =
            null
    /**
     * Volatile, so the constructor is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CommentSubCommentListResponse>? = null

    /**
     * Capacity 51 is 21 + 29 + 1 characters.
     */
    public override fun toString() : String = buildString(51) { append("GeneratedJsonAdapter(").append("CommentSubCommentListResponse").append(')') }
}
