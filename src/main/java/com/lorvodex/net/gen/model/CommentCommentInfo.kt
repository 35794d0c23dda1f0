/*
 * Holds one comment as an immutable value. Its subComments and prioritySubComments arrays reuse
 * the same type, so a comment can carry a tree of replies alongside its author, mentioned users,
 * tags, pictures and the comment it targets.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * Only content, friendLikedMsg and showTags must be passed; every other property defaults to null.
 * The generated equals compares the array properties by reference, not by contents.
 */
data class CommentCommentInfo(
		val content: String,
		val friendLikedMsg: String,
		val showTags: Array<String>,
		val atUsers: Array<CommentCommentUser>? = null,
		val id: String? = null,
		val hashTags: Array<CommentHashTag>? = null,
		val likeCount: kotlin.Int? = null,
		val liked: kotlin.Boolean? = null,
		val noteId: String? = null,
		val prioritySubCommentUser: String? = null,
		val prioritySubComments: Array<CommentCommentInfo>? = null,
		val score: kotlin.Int? = null,
		val status: kotlin.Int? = null,
		val subCommentCount: kotlin.Int? = null,
		val subComments: Array<CommentCommentInfo>? = null,
		val time: String? = null,
		val user: CommentCommentUser? = null,
		val targetComment: CommentCommentInfoTargetComment? = null,
		val trackId: String? = null,
		val showType: String? = null,
		val tagsType: Array<CommentCommentInfoTagsType>? = null,
		val ipLocation: String? = null,
		val commentExtraInfo: CommentCommentInfoCommentExtraInfo? = null,
		val commentType: BigDecimal? = null,
		val pictures: Array<CommentCommentInfoPictures>? = null
)
