/*
 * Immutable sticker record with an optional name and url, both null by default.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistPhotoAlbumStickerDto(
	val name: String? = null,
	val url: String? = null
)
