package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * 图文模板信息
 *
 * @param live
 *    是否直播
 *
 * @param random
 *    是否随机图片
 *
 * @param bannerCover
 *    bannerCover
 *
 * @param cnName
 *    模板名字
 *
 * @property creatorUser
 *    创建人用户信息
 *
 * @param defaultNoteTitle
 *    默认标题
 *
 * @param dynamicFilterId
 *    dynamicFilterId
 *
 * @param dynamicImageDemo
 *    动态壁纸图
 *
 * @param firstImageDemo
 *    原图封面
 *
 * @param firstImageDemos
 *    图片封面列表信息
 *
 * @param firstImageUser
 *    上传该模版的人
 *
 * @param firstOriginImage
 *    第一张原图
 *
 * @param id
 *    图文模板id
 *
 * @param imageScale
 *    imageScale
 *
 * @param imageSlots
 *    拼图风格免抠人像配置
 *
 * @param introduction
 *    简介
 *
 * @param photoAlbumId
 *    图集id
 *
 * @param showOriginImage
 *    是否需要展示原图
 *
 * @param sideslipImages
 *    图文模板侧滑效果教程图片
 *
 * @param slotNums
 *    拼图关联图片数
 *
 * @param sourceMd5
 *    md5
 *
 * @param sourceUrl
 *    sourceUrl
 *
 * @param tagName
 *    模板标签
 *
 * @param templateConfigJson
 *    关联的模板编辑器配置json
 *
 * @param topics
 *    模板所携带话题列表
 *
 * @param useCountDesc
 *    尝鲜使用次数文案
 */
public data class Edith2ImageTemplateInfo(
  val id: BigDecimal? = null,
  val cnName: String? = null,
  val introduction: String? = null,
  val firstImageDemo: String? = null,
  val firstOriginImage: String? = null,
  val firstImageUser: Edith2ConfiglistUserInfo? = null,
  val creatorUser: Edith2ConfiglistUserInfo? = null,
  val sourceUrl: String? = null,
  val sourceMd5: String? = null,
  val useCountDesc: String? = null,
  val bannerCover: String? = null,
  val backgroundColor: String? = null,
  val sideslipImages: Array<Edith2ImageTemplateSlieSlipImage?>? = null,
  val slotNums: BigDecimal? = null,
  val imageScale: String? = null,
  val topics: Array<Edith2ConfiglistTopics?>? = null,
  val dynamicFilterId: String? = null,
  val imageSlots: Array<Edith2ImageSlot?>? = null,
  val tagName: String? = null,
  val firstImageDemos: Array<Edith2ImageUrlInfo?>? = null,
  val showOriginImage: Boolean? = null,
  val defaultNoteTitle: String? = null,
  val templateConfigJson: String? = null,
  val backupImageInfo: Edith2BackupImageDto? = null,
  val random: Boolean? = null,
  val live: Boolean? = null,
  val photoAlbumId: BigDecimal? = null,
  val dynamicImageDemo: String? = null,
)
