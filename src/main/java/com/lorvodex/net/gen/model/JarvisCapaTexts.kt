/*
 * One text item's fonts, text, placement, rotation, zoom, time window and colour; every field is
 * nullable and defaults to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * Generated equals and hashCode compare the array fields by reference, not by content.
 */
data class JarvisCapaTexts(
    val titleFont: JarvisCapaTitleFont?=null,
    val effectFont: JarvisCapaEffectFont?=null,
    val desc: String?=null,
    val positionX: BigDecimal?=null,
    val positionY: BigDecimal?=null,
    val rotationAngle: BigDecimal?=null,
    val startTime: BigDecimal?=null,
    val endTime: BigDecimal?=null,
    val zoomMultiple: BigDecimal?=null,
    val textColor: String?=null,
    val descList: Array<String>?=null,
    val effectFonts: Array<JarvisCapaEffectFont>?=null,
    val colorStyleFont: JarvisCapaTitleFont?=null,
)
