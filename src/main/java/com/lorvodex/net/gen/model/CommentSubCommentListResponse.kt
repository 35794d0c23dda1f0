/*
 * Sub-comment list response wrapping an optional comment-info array; the array is null when
 * absent.
 */
package com.lorvodex.net.gen.model

public data class CommentSubCommentListResponse(
  public val comments: Array<CommentCommentInfo>? = null,
)
