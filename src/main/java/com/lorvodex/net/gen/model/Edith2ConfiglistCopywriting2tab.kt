/*
 * Holds six optional string properties, each defaulting to null so that any subset may appear in a
 * payload.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistCopywriting2tab (
    val text2ImageEntranceOn2TabPage: String? = null,
    val graffitiEntranceOn2TabPage: String? = null,
    val textDefaultOntext2ImagePage: String? = null,
    val textDefaultOnGraffitiPalette: String? = null,
    val topTitleOnGraffitiStyle: String? = null,
    val graffitiEntranceIconUrl: String? = null
)
