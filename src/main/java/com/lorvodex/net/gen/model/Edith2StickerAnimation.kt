/*
 * Holds one sticker animation; all seven properties are nullable and default to null.
 */
package com.lorvodex.net.gen.model

data class Edith2StickerAnimation(
    val id: Int? = null,
    val name: String? = null,
    val weight: Int? = null,
    val iconUrl: String? = null,
    val resourceUrl: String? = null,
    val resourceMd5: String? = null,
    val defaultSpeed: Double? = null
)
