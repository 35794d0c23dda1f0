/*
 * Groups three optional nested config objects, each defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2Configlist2tabconfigRes(
    val copywriting: Edith2ConfiglistCopywriting2tab? = null,
    val graffitiConfig: Edith2ConfiglistGraffitiConfig? = null,
    val text2ImgConfig: Edith2ConfiglistText2ImgConfig? = null,
)
