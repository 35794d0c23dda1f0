package com.lorvodex.net.gen.model

/**
 * Jarvis模板标签信息
 */
public data class JarvisTemplateTagInfoDTO(
  /**
   * 标签id
   */
  public val id: Int? = null,
  /**
   * 标签名字
   */
  public val name: String? = null
)
