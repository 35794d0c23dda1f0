/*
 * Wraps an optional JarvisCapaStToolConfig, which is null when no argument is given.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaMediaToolConfig (
  val stToolConfig: JarvisCapaStToolConfig? = null
)
