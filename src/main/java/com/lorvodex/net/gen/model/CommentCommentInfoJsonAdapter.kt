/*
 * Declares adapter state for CommentCommentInfo on GenericBase, with one adapter field per
 * distinct property type rather than per property. Non-null adapters serve the required String and
 * Array<String> properties, and nullable ones serve the rest. A volatile constructor slot and a
 * fixed toString label complete the class.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CommentCommentInfoJsonAdapter(moshi: Moshi) : GenericBase<CommentCommentInfo>() {
    /**
     * These fields are lateinit, so reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var options: Options

    /**
     * Serves both required String properties, content and friendLikedMsg.
     */
    private lateinit var stringAdapter: GenericBase<String>

    private lateinit var nullableStringAdapter: GenericBase<String>

    /**
     * Matches showTags, the only array that has no null default.
     */
    private lateinit var arrayOfStringAdapter: GenericBase<Array<String>>

    private lateinit var nullableArrayOfCommentCommentUserAdapter: GenericBase<Array<CommentCommentUser>>

    private lateinit var nullableArrayOfCommentHashTagAdapter: GenericBase<Array<CommentHashTag>>

    private lateinit var nullableIntAdapter: GenericBase<Int>

    private lateinit var nullableBooleanAdapter: GenericBase<Boolean>

    /**
     * One adapter covers both subComments and prioritySubComments, since both hold
     * CommentCommentInfo arrays.
     */
    private lateinit var nullableArrayOfCommentCommentInfoAdapter: GenericBase<Array<CommentCommentInfo>>

    private lateinit var nullableCommentCommentUserAdapter: GenericBase<CommentCommentUser>

    private lateinit var nullableCommentCommentInfoTargetCommentAdapter: GenericBase<CommentCommentInfoTargetComment>

    private lateinit var nullableArrayOfCommentCommentInfoTagsTypeAdapter: GenericBase<Array<CommentCommentInfoTagsType>>

    private lateinit var nullableCommentCommentInfoCommentExtraInfoAdapter: GenericBase<CommentCommentInfoCommentExtraInfo>

    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal>

    private lateinit var nullableArrayOfCommentCommentInfoPicturesAdapter: GenericBase<Array<CommentCommentInfoPictures>>

    @Volatile
    private var constructorRef: Constructor<CommentCommentInfo>? = null

    /**
     * 40 equals the label's length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = HashUtils.withCapacity(40, "GeneratedJsonAdapter(" + "CommentCommentInfo" + ")")

}
