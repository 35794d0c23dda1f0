/*
 * Wraps one nullable array of adjust configs; data-class equality compares that array by
 * reference.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistOnlineAdjustsRes(
  val adjustConfigs: Array<Edith2ConfiglistAdjustConfig>? = null,
)
