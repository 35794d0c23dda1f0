/*
 * Comment list payload holding two counts, the comment array, a user id and a notice block, all
 * optional.
 */
package com.lorvodex.net.gen.model

data class CommentNoteCommentListData(
  val commentCount: Int? = null,
  val commentCountL1: Int? = null,
  val comments: Array<CommentCommentInfo>? = null,
  val userId: String? = null,
  val illegalInfo: CommentNoteCommentListDataIllegalInfo? = null,
)
