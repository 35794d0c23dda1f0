/*
 * Holds one decoded page of photo albums plus a paging flag, category id and version; every field
 * may be null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Edith2ConfiglistPhotoAlbumsRes(
	@Json(name="has_next") val hasNext: Boolean? = null, 
	@Json(name="photo_albums") val photoAlbums: Array<Edith2ConfiglistPhotoAlbums>? = null, 
	@Json(name="category_id") val categoryId: BigDecimal? = null, 
	@Json(name="version") val version: BigDecimal? = null
)
