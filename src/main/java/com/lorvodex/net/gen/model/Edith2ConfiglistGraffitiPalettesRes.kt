/*
 * Pairs a nullable array of palettes with a nullable `hasNext` Boolean, both defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistGraffitiPalettesRes(
    val graffitiPalettes: Array<Edith2ConfiglistGraffitiPalette?>? = null,
    val hasNext: Boolean? = null
) {
}
