/*
 * Holds one key with its `Edith2ConfiglistFileHighlight` value, both nullable and null by default.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistHighlightMap(
    val key: String? = null,
    val value: Edith2ConfiglistFileHighlight? = null
) {
}
