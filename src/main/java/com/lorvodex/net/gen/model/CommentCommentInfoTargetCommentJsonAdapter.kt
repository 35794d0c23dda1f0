/*
 * Declares adapter state for CommentCommentInfoTargetComment on GenericBase, keeping separate Int
 * adapters for the required and the optional Int properties.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class CommentCommentInfoTargetCommentJsonAdapter(moshi: Moshi) : GenericBase<CommentCommentInfoTargetComment>() {
    private lateinit var options: Options

    /**
     * Non-null adapter for the required status; likeCount and time share nullableIntAdapter
     * instead.
     */
    private lateinit var intAdapter: GenericBase<Int>

    private lateinit var nullableStringAdapter: GenericBase<String>

    private lateinit var nullableIntAdapter: GenericBase<Int>

    private lateinit var nullableCommentCommentUserAdapter: GenericBase<CommentCommentUser>

    @Volatile
    private var constructorRef: Constructor<CommentCommentInfoTargetComment>? = null

    /**
     * 53 equals the label's length: 21 + 31 + 1 characters.
     */
    override fun toString(): String = HashUtils.withCapacity(53, "GeneratedJsonAdapter(" + "CommentCommentInfoTargetComment" + ")")

}
