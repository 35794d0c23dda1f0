/*
 * Immutable holder for a text item's display text, position, rotation, start and end times, size
 * ratio, two font styles, colour, alternative texts and font effects. Every property is nullable
 * and defaults to null, so any subset can be left out.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * Data-class equals and hashCode compare descList and effectFonts by reference, not element by
 * element.
 */
data class Edith2ConfiglistTextDto(
    /**
     * 展示文本
     */
    val desc: String? = null,
    /**
     * x坐标(横轴)
     */
    val positionX: BigDecimal? = null,
    /**
     * y坐标(纵轴)
     */
    val positionY: BigDecimal? = null,
    /**
     * 旋转角度
     */
    val rotationAngle: BigDecimal? = null,
    /**
     * 文案开始时间
     */
    val startTime: BigDecimal? = null,
    /**
     * 文案结束时间
     */
    val endTime: BigDecimal? = null,
    /**
     * 文字大小比例
     */
    val zoomMultiple: BigDecimal? = null,
    /**
     * 排版字体样式
     */
    val titleFont: Edith2ConfiglistPhotoAlbumTitleFontDto? = null,
    /**
     * 效果字体样式
     */
    val effectFont: Edith2ConfiglistEffectFontDto? = null,
    /**
     * 文字颜色
     */
    val textColor: String? = null,
    /**
     * 编辑组件文字列表
     */
    val descList: Array<String>? = null,
    /**
     * 字体效果
     */
    val effectFonts: Array<Edith2ConfiglistEffectFontDto>? = null,
    /**
     * 颜色风格字体
     */
    val colorStyleFont: Edith2ConfiglistPhotoAlbumTitleFontDto? = null
)
