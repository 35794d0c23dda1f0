package com.lorvodex.net.gen.model

import java.math.BigDecimal

/** 
 * 视频模板对象
 *
 * @param supportMusicDiary 是否支持音乐日记
 * @param producer 生产者
 * @param weight 权重
 * @param id 视频模板id
 * @param cnName 视频模板名称
 * @param exampleUrl 示例视频链接
 * @param exampleCover 示例视频封面
 * @param gifCover 模板展示演示动图
 * @param angleType 模板角度
 * @param description 模板描述
 * @param sourceUrl source链接
 * @param sourceMd5 sourcemd5
 * @param musicConfig 模板音乐配置信息
 * @param topic 话题配置
 * @param topics 话题配置数组
 * @param bgm 模板音乐配置信息
 * @param durationJson 合法的时间长度列表
 * @param totalDuration 模板默认时长
 * @param useCountDesc 使用人数描述
 * @param materialType 模板类型
 * @param fragments 模板片段
 * @param coverSecond 默认封面截取时间点
 * @param albumType 该模板归属类型
 * @param isHowToTemplate 是否是教程模板
 * @param showTab 模版是否在首页|模版tab展示
 * @param texts 模板文字占位
 * @param userInfo 作者信息
 * @param templateExtraData 模板选素材页标题
 * @param videoHeight 视频高
 * @param videoWeight 视频宽
 * @param videoFileId 视频FileId
 * @param coverFileId 封面fileid
 * @param iconUrl icon小图url
 * @param coverArea 封面id
 * @param homePageDescription 首页灵感推荐使用的模版描述
 * @param dynamicCover 是否支持动态封面
 * @param templateIntroduction 模版tab展示使用的模版描述
 * @param defaultNoteTitle 默认笔记文案
 */
data class JarvisCapaPhotoAlbums(

    val supportMusicDiary: BigDecimal?,

    val producer: BigDecimal?,

    val weight: BigDecimal?,

    val id: BigDecimal? = null,

    val cnName: String? = null,

    val exampleUrl: String? = null,

    val exampleCover: String? = null,

    val gifCover: String? = null,

    val angleType: BigDecimal? = null,

    val description: String? = null,

    val sourceUrl: String? = null,

    val sourceMd5: String? = null,

    val musicConfig: JarvisCapaMusicConfig? = null,

    val topic: JarvisCapaPhotoAlbumTopic? = null,

    val topics: Array<JarvisCapaPhotoAlbumTopic>? = null,

    val bgm: JarvisCapaBgm? = null,

    val durationJson: Array<Double>? = null,

    val totalDuration: Double? = null,

    val useCountDesc: String? = null,

    val materialType: String? = null,

    val fragments: Array<JarvisCapaFragments>? = null,

    val coverSecond: Double? = null,

    val albumType: String? = null,

    val isHowToTemplate: Boolean? = null,

    val showTab: BigDecimal? = null,

    val texts: Array<JarvisCapaTexts>? = null,

    val userInfo: JarvisCapaPhotoAlbumUserInfo? = null,

    val templateExtraData: String? = null,

    val videoHeight: BigDecimal? = null,

    val videoWeight: BigDecimal? = null,

    val videoFileId: String? = null,

    val coverFileId: String? = null,

    val iconUrl: String? = null,

    val coverArea: Int? = null,

    val homePageDescription: String? = null,

    val dynamicCover: Boolean? = null,

    val templateIntroduction: String? = null,

    val defaultNoteTitle: String? = null

)
