/*
 * Summarises a referenced comment; only the Int status is required, and all else defaults to null.
 */
package com.lorvodex.net.gen.model

data class CommentCommentInfoTargetComment(
		val status: kotlin.Int,
		val content: String? = null,
		val id: String? = null,
		val likeCount: kotlin.Int? = null,
		val noteId: String? = null,
		val time: kotlin.Int? = null,
		val user: CommentCommentUser? = null
)
