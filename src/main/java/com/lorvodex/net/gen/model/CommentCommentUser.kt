/*
 * Holds one comment author's profile decoded from JSON. Every property may be null, but only level
 * lacks a default, so every constructor call must pass level, even as null.
 */
package com.lorvodex.net.gen.model

data class CommentCommentUser(
  val level: CommentCommentUserLevel?,
  val id: String? = null,
  val name: String? = null,
  val desc: String? = null,
  val image: String? = null,
  val imageSizeLarge: String? = null,
  val followed: Boolean? = null,
  val groupId: String? = null,
  val redId: String? = null,
  val userid: String? = null,
  val nickname: String? = null,
  val images: String? = null,
  val redOfficialVerifyType: Int? = null,
  val showRedOfficialVerifyIcon: Boolean? = null,
  val redOfficialVerified: Boolean? = null,
  val live: CommentCommentUserLive? = null,
)
