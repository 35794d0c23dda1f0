/*
 * Holds an optional array of goods ids. As an Array, it makes equals compare references, so two
 * requests with the same ids are not equal.
 */
package com.lorvodex.net.gen.model

data class JarvisBatchGetGoodsInfoRequest(
  val goodIds: Array<String>? = null,
)
