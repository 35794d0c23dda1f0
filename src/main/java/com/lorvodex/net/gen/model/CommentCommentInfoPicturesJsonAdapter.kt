/*
 * Declares adapter state for CommentCommentInfoPictures on GenericBase. Two nullable adapters
 * cover its four properties: BigDecimal for width and height, and String for both URLs.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CommentCommentInfoPicturesJsonAdapter(moshi: Moshi) : GenericBase<CommentCommentInfoPictures>() {
    private lateinit var options: Options

    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal>

    private lateinit var nullableStringAdapter: GenericBase<String>

    /**
     * Volatile, so a stored constructor is seen by every thread.
     */
    @Volatile
    private var constructorRef: Constructor<CommentCommentInfoPictures>? = null

    /**
     * 48 equals the label's length: 21 + 26 + 1 characters.
     */
    override fun toString(): String = HashUtils.withCapacity(48, "GeneratedJsonAdapter(" + "CommentCommentInfoPictures" + ")")

}
