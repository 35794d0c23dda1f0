/*
 * Holds one location entry as an immutable value whose fields are all nullable.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaLocationInfo (
  val poiType: BigDecimal? ,
  val type: String? = null,
  val locationId: String? = null,
  val id: String? = null,
  val link: String? = null,
  val image: String? = null,
  val name: String? = null,
  val subtitle: String? = null,
  val latitude: BigDecimal? = null,
  val longitude: BigDecimal? = null,
  val uiType: String? = null
)
