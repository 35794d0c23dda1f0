/*
 * Holds one alert's settings as an immutable value. Every field is nullable and defaults to null,
 * so callers may supply any subset, including nested resource and link objects.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaAlertConfig(
  val id: BigDecimal? = null,
  val msg: String? = null,
  val title: String? = null,
  val style: BigDecimal? = null,
  val btnText: String? = null,
  val expireTime: BigDecimal? = null,
  val showPage: String? = null,
  val guideType: String? = null,
  val resource: com.lorvodex.net.gen.model.JarvisCapaAlertResourceConfig? = null,
  val link: com.lorvodex.net.gen.model.JarvisCapaAlertLink? = null
)
