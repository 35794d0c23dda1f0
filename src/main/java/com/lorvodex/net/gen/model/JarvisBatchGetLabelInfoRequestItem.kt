/*
 * One label lookup: a type string and a label id, both required and non-null.
 */
package com.lorvodex.net.gen.model

data class JarvisBatchGetLabelInfoRequestItem(
  val type: String,
  val labelId: String,
)
