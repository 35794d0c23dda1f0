/*
 * Alert with a title, content and an optional array of buttons, all defaulting to null.
 */
package com.lorvodex.net.gen.model

data class CommentNoteCommentListDataIllegalInfoAlertMsg(
  val title: String? = null,
  val content: String? = null,
  val buttons: Array<CommentNoteCommentListDataIllegalInfoAlertMsgButtons>? = null,
)
