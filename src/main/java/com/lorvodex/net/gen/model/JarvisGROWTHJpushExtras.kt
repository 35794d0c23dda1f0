package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * @param image 		图片url（没有角标、气泡、进度条）
 * @param link 		跳转地址
 * @param needFolded 		2息屏通知折叠
 * @param badge 		3桌面小红点
 * @param label 		消息标签：点赞、相关笔记、精选笔记、新粉丝、了解更多通知
 * @param propId 		消息id
 * @param cid 		campaignId
 */
public data class JarvisGROWTHJpushExtras(
    public val trackKey: String? = null,
    public val image: String? = null,
    public val link: String? = null,
    public val needFolded: Boolean? = null,
    public val badge: BigDecimal? = null,
    public val label: String? = null,
    public val propId: String? = null,
    public val cid: String? = null
)
