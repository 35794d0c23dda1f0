package com.lorvodex.net.gen.model

/** 一键生成风格传送文件DTO */
public data class JarvisCapaGenerateOneKeyStyleFileDTO(
    /** 文件id */
    public val fileId: String? = null,
    /** 文件索引 */
    public val index: Int? = null,
    /** 文件类型 */
    public val type: Int? = null,
    /** 视频时长 */
    public val duration: Int? = null
)
