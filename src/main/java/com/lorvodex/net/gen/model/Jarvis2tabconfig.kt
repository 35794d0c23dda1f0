/*
 * Groups three optional tab settings; each defaults to null, so a call with no arguments gives an
 * instance with none set.
 */
package com.lorvodex.net.gen.model

data class Jarvis2tabconfig(
  val copywriting: JarvisCopywriting2tab? = null,
  /**
   * 涂鸦Tab配置信息
   */
  val graffitiConfig: JarvisGraffitiConfig? = null,
  /**
   * 文生图Tab配置信息
   */
  val text2ImgConfig: JarvisText2ImgConfig? = null,
)
