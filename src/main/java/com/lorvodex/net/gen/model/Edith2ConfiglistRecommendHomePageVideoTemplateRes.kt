/*
 * Holds a page of video templates, typed as photo album entries, and a has-next flag.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistRecommendHomePageVideoTemplateRes(
	@Json(name="has_next") val hasNext: Boolean? = null, 
	@Json(name="video_templates") val videoTemplates: Array<Edith2ConfiglistPhotoAlbums>? = null
)
