/*
 * Wraps a nullable array of Edith2ConfiglistAside under one property.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistAsidesRes(
  val asides: Array<Edith2ConfiglistAside>? = null,
)
