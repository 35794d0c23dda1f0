/*
 * Comment-info result with an optional nested info, toast text and boolean flag.
 */
package com.lorvodex.net.gen.model

public data class CommentcommentInfoForcommentInfo(
  public val commentInfo: CommentCommentInfo? = null,
  public val toast: String? = null,
  public val ironRelationToast: Boolean? = null,
)
