/*
 * Bundles optional location, user and goods arrays, and data-class equality compares each array by
 * reference, not by contents.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaBatchGetLabelInfoResponse(
  val locations: Array<com.lorvodex.net.gen.model.JarvisLocationDescInfo>? = null,
  val users: Array<com.lorvodex.net.gen.model.JarvisCapaUserInfo>? = null,
  val goods: Array<com.lorvodex.net.gen.model.JarvisCapaGoodInfo>? = null
)
