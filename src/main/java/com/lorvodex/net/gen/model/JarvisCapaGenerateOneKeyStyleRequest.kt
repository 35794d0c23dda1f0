package com.lorvodex.net.gen.model

/** 一键生成风格请求DTO */
public data class JarvisCapaGenerateOneKeyStyleRequest(
    /** 亮点策略 */
    public val highlightStrategy: Int? = null,
    public val fileInfos: Array<JarvisCapaGenerateOneKeyStyleFileDTO>? = null
)
