/*
 * Declares adapter state for CommentCommentInfoTagsType on GenericBase: options, a nullable String
 * adapter shared by tagType and text, and a nullable Int adapter for position.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class CommentCommentInfoTagsTypeJsonAdapter(moshi: Moshi) : GenericBase<CommentCommentInfoTagsType>() {
    private lateinit var options: Options

    private lateinit var nullableStringAdapter: GenericBase<String>

    private lateinit var nullableIntAdapter: GenericBase<Int>

    @Volatile
    private var constructorRef: Constructor<CommentCommentInfoTagsType>? = null

    /**
     * 48 equals the label's length: 21 + 26 + 1 characters.
     */
    override fun toString(): String = HashUtils.withCapacity(48, "GeneratedJsonAdapter(" + "CommentCommentInfoTagsType" + ")")

}
