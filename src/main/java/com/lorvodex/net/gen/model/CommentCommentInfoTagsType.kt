/*
 * Gives a tag's type, position and text, each optional and null by default.
 */
package com.lorvodex.net.gen.model

data class CommentCommentInfoTagsType(
		val tagType: String? = null,
		val position: kotlin.Int? = null,
		val text: String? = null
)
