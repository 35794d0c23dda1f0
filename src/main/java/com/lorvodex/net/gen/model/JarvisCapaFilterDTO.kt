package com.lorvodex.net.gen.model

import java.math.BigDecimal

/** （虚拟）滤镜 model */
public data class JarvisCapaFilterDTO(
    /** 滤镜id */
    public val id: String? = null,
    /** 中文名 */
    public val cnName: String? = null,
    /** 英文名 */
    public val enName: String? = null,
    /** 滤镜封面图 */
    public val iconUrl: String? = null,
    /** 滤镜Url */
    public val filterUrl: String? = null,
    /** 滤镜md5 */
    public val md5: String? = null,
    /** 滤镜强度（比例） */
    public val strength: BigDecimal? = null,
    /** 滤镜最大强度 */
    public val maxStrength: BigDecimal? = null,
    /** 滤镜角标 */
    public val cornerIcon: String? = null,
    /** 来源类型 */
    public val sourceType: Int? = null
)
