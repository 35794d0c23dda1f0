/*
 * A request body with a note id and content, plus optional comment, mention, tag and flag fields
 * that default to null.
 */
package com.lorvodex.net.gen.model

data class InlineObject(
  val noteId: String?,
  val content: String?,
  val commentId: String?=null,
  val atUsers: String?=null,
  val hashTags: String?=null,
  val isNoteFirstComment: Boolean?=null,
  val isSink: Boolean?=null,
)
