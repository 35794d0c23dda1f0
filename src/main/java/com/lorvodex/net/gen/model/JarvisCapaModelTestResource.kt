/*
 * Holds one test resource entry as an immutable value whose fields are all optional.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaModelTestResource(
  val key: String? = null,
  val md5: String? = null,
  val type: BigDecimal? = null,
  val url: String? = null
)
