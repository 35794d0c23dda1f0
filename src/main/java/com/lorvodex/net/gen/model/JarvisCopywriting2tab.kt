/*
 * Seven optional strings, all defaulting to null, so an absent key leaves its value null instead
 * of failing construction.
 */
package com.lorvodex.net.gen.model

data class JarvisCopywriting2tab(
    val text2ImageEntranceOn2TabPage: String? = null,
    val graffitiEntranceOn2TabPage: String? = null,
    val textDefaultOntext2ImagePage: String? = null,
    val textDefaultOnGraffitiPalette: String? = null,
    val topTitleOnGraffitiStyle: String? = null,
    val graffitiEntranceIconUrl: String? = null,
    val text2ImageEntranceMasterTitle: String? = null,
)
