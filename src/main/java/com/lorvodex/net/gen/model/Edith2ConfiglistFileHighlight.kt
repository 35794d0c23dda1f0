/*
 * Holds an optional highlighted span as integer start and end times.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistFileHighlight(
  val startTime: Int? = null,
  val endTime: Int? = null
)
