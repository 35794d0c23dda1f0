/*
 * Wraps one required, non-null array of Edith2ConfiglistLocationList entries.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistGpsRes(
  val locationList: Array<Edith2ConfiglistLocationList>
)
