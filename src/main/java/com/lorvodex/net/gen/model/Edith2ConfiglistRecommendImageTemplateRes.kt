/*
 * Holds a list of image template items, read from the JSON key itemList.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistRecommendImageTemplateRes(
	@Json(name="itemList") val imageTemplateItems: Array<Edith2ImageTemplateInfo>? = null
)
