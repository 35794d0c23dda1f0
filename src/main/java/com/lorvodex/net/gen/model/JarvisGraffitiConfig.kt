package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * @param graffitiMenuColor 		泼墨菜单栏颜色配置
 * @param graffitiPrefetchCnt 		笔记图片加载前置张数
 * @param graffitiStyleConfigs 		风格标签配置
 * @param graffitiAiRequestMaxCnt 		ai请求最大次数
 * @param topics 		话题列表
 */
public data class JarvisGraffitiConfig(
    public val graffitiMenuColor: Array<JarvisGraffitiMenuColor?>? = null,
    public val graffitiPrefetchCnt: BigDecimal? = null,
    public val graffitiStyleConfigs: Array<JarvisGraffitiStyleConfig?>? = null,
    public val graffitiAiRequestMaxCnt: BigDecimal? = null,
    public val topics: Array<JarvisCapaTopicDTO?>? = null
)
