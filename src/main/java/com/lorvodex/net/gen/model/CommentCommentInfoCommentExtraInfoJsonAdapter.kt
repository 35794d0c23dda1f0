/*
 * Declares adapter state for CommentCommentInfoCommentExtraInfo on GenericBase: parse options, one
 * adapter per property type, a cached constructor slot and a fixed toString label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class CommentCommentInfoCommentExtraInfoJsonAdapter(moshi: Moshi) : GenericBase<CommentCommentInfoCommentExtraInfo>() {
    private lateinit var options: Options

    private lateinit var nullableIntAdapter: GenericBase<Int>

    private lateinit var nullableDoubleAdapter: GenericBase<Double>

    @Volatile
    private var constructorRef: Constructor<CommentCommentInfoCommentExtraInfo>? = null

    /**
     * 56 equals the label's length: 21 + 34 + 1 characters.
     */
    override fun toString(): String = HashUtils.withCapacity(56, "GeneratedJsonAdapter(" + "CommentCommentInfoCommentExtraInfo" + ")")

}
