package com.lorvodex.net.gen.model

import app.base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

class CommentCommentInfoTagsTypeJsonAdapter(moshi: AdapterProvider) : GenericBase<CommentCommentInfoTagsType>() {
    private lateinit var options: JsonOptions

    private lateinit var nullableStringAdapter: GenericBase<String>

    private lateinit var nullableIntAdapter: GenericBase<Int>

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CommentCommentInfoTagsType>? = null

    /**
     * The capacity matches the built string: 21 + 26 + 1 = 48 characters.
     */
    override fun toString(): String = HashUtils.withCapacity(48, "GeneratedJsonAdapter(" + "CommentCommentInfoTagsType" + ")")

}
