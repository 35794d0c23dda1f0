package com.lorvodex.net.gen.model

/** 一键生成风格返回体 */
public data class JarvisCapaGenerateOneKeyStyleResponse(
    /** 生成的风格列表 */
    public val styles: Array<JarvisCapaOneKeyStyleDTO>? = null
)
