package com.lorvodex.net.gen.model

/**
 * titleFonts is required and has no default. fontStyles may be absent.
 */
data class Edith2ConfiglistTextStyleTemplatesRes(
    /**
     * 文字风格模版
     */
    val titleFonts: Array<Edith2ConfiglistTitleFonts>,
    val fontStyles: Array<Edith2MediaVideoFontDto>? = null
)
