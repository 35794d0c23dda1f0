/*
 * Notice block within the comment list data. status must be passed explicitly, possibly as null,
 * while the text, link, colours and alert default to null.
 */
package com.lorvodex.net.gen.model

data class CommentNoteCommentListDataIllegalInfo(
  val status: String?,
  val desc: String? = null,
  val link: String? = null,
  val fontColor: String? = null,
  val bgColor: String? = null,
  val alertMsg: CommentNoteCommentListDataIllegalInfoAlertMsg? = null,
)
