/*
 * Generic envelope holding an Int result, a success flag, an optional message and a payload of
 * type T; data accepts null only when T is itself a nullable type.
 */
package com.lorvodex.net.gen.model

data class JarvisBaseResponse<T>(
  val result: Int,
  val success: Boolean,
  val msg: String? = null,
  val `data`: T,
)
