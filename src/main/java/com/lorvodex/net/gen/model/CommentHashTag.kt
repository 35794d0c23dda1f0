/*
 * Tag attached to a comment, possibly tied to goods. Every field is optional and defaults to null.
 */
package com.lorvodex.net.gen.model

data class CommentHashTag(
  val id: String? = null,
  val name: String? = null,
  val link: String? = null,
  val type: String? = null,
  val goodsId: String? = null,
  val goodsType: String? = null,
)
