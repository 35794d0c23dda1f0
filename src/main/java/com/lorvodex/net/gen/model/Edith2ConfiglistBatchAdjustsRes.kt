/*
 * Wraps one nullable array of Edith2ConfiglistAdjustConfig, defaulting to null.
 */
package com.lorvodex.net.gen.model

public data class Edith2ConfiglistBatchAdjustsRes(
  public val adjustConfigs: Array<Edith2ConfiglistAdjustConfig>? = null
)
