package com.lorvodex.net.gen.model

import java.math.BigDecimal

/** 其余的权限 */
public data class JarvisCapaExtraAuthority(
    /** 是否可以编辑长视频 */
    public val allowLongVideo: Boolean? = null,
    /** 是否编辑进阶属性 */
    public val hasAdvanced: Boolean? = null,
    /** 是否有合集权限 */
    public val hasCollection: Boolean? = null,
    /** 是否有照片合集权限 */
    public val hasImageCollection: Boolean? = null,
    /** 是否有视频专业 */
    public val hasVideoAdvanced: Boolean? = null,
    /** 是否可以设置封面 */
    public val uploadCover: Boolean? = null,
    /** 长视频配置 */
    public val longVideoSeconds: BigDecimal? = null,
    /** 是否可以一键分章 */
    public val chapter: Boolean? = null,
    /** 进阶选项 */
    public val advancedOptions: Array<String>? = null,
    /** 主笔记公用组件及其权限配置 */
    public val component: JarvisNotePostComponentConfig? = null
)
