/*
 * Describes one picture: optional BigDecimal width and height, plus two URL strings.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class CommentCommentInfoPictures(
		val width: BigDecimal? = null,
		val height: BigDecimal? = null,
		val url: String? = null,
		val originUrl: String? = null
)
