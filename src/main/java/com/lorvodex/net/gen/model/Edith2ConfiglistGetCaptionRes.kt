/*
 * taskId and lines are required; only errorMessage may be null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistGetCaptionRes(
  val taskId: String,
  val lines: Array<Edith2ConfiglistCaptionLine>,
  val errorMessage: String? = null
)
