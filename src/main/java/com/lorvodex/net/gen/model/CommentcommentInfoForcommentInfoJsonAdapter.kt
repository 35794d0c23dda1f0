package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CommentcommentInfoForcommentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentcommentInfoForcommentInfo>() {
    private var options: JsonReader.Options? = null
    private var nullableCommentCommentInfoAdapter: JsonAdapter<CommentCommentInfo?>? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    /**
     * The type is Boolean?, so ironRelationToast can come back as null as well as true or false.
     */
    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null
    /**
     * Volatile, so a cached Constructor written on one thread is visible on all of them.
     */
    @Volatile
    private var constructorRef: Constructor<CommentcommentInfoForcommentInfo>? = null

    /**
     * 21 + 32 + 1 = 54, the exact length of the built string.
     */
    public override fun toString() : String = buildString(54) { append("GeneratedJsonAdapter(").append("CommentcommentInfoForcommentInfo").append(')') }
}
