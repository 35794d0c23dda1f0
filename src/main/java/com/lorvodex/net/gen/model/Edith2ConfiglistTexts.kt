/*
 * Immutable holder for one text entry's two font styles, display text, position, rotation, start
 * and end times, size ratio, colour, alternative texts and font effects. All properties are
 * nullable and default to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * Data-class equality and hashCode compare descList and effectFonts by reference, not by content.
 */
data class Edith2ConfiglistTexts(
    /**
     * 字体样式
     */
    val titleFont: Edith2ConfiglistTitleFont? = null,
    /**
     * 效果字体样式
     */
    val effectFont: Edith2ConfiglistEffectFont? = null,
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
     * 文本开始时间
     */
    val startTime: BigDecimal? = null,
    /**
     * 文本结束时间
     */
    val endTime: BigDecimal? = null,
    /**
     * 文字大小比例
     */
    val zoomMultiple: BigDecimal? = null,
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
    val effectFonts: Array<Edith2ConfiglistEffectFont>? = null,
    /**
     * 颜色风格字体
     */
    val colorStyleFont: Edith2ConfiglistTitleFont? = null
)
