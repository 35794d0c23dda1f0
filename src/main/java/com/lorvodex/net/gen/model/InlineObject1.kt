/*
 * Holds one optional integer rule id, which is null when it is not given.
 */
package com.lorvodex.net.gen.model

data class InlineObject1(
  val ruleId: Int?=null,
)
