/*
 * Wraps an optional goods array, and data-class equality compares that array by reference.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaBatchGetGoodsInfoResponse(
  val goodsList: Array<JarvisGoodsInfoDto>? = null
)
