package com.lorvodex.net.gen.model

/**
 * 模板侧滑图片
 *
 * @param imageUrl
 *    图片链接
 *
 * @param user
 *    用户信息
 */
public data class Edith2ImageTemplateSlieSlipImage(
  val imageUrl: String? = null,
  val user: Edith2ConfiglistUserInfo? = null,
)
