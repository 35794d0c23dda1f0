/*
 * Pairs two optional scores, an Int and a Double, both null by default.
 */
package com.lorvodex.net.gen.model

data class CommentCommentInfoCommentExtraInfo(
		val unfriendScore: kotlin.Int? = null,
		val staticScore: kotlin.Double? = null
)
