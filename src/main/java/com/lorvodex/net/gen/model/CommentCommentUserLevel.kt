/*
 * Nested level object of a comment author, holding one nullable image.
 */
package com.lorvodex.net.gen.model

data class CommentCommentUserLevel(
  val image: String?,
)
