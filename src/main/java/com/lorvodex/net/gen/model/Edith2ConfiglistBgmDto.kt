package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * 背景音乐
 *
 */
public data class Edith2ConfiglistBgmDto(
  /**
   * 背景音乐ID
   *
   */
  public val musicId: String? = null,
  /**
   * 背景音乐名称
   *
   */
  public val name: String? = null,
  /**
   * 背景音乐时长(秒)
   *
   */
  public val musicDuration: BigDecimal? = null,
  /**
   * 背景音乐MD5值
   *
   */
  public val md5sum: String? = null,
  /**
   * 背景音乐下载链接
   *
   */
  public val url: String? = null,
  /**
   * 背景音乐头像
   *
   */
  public val img: String? = null,
  /**
   * 背景音乐歌手
   *
   */
  public val singer: String? = null
)
