/*
 * Holds one tab entry's link, title and subtitle, each an optional string.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistPlusShowOverTabs(
	@Json(name="link") val link: String? = null, 
	@Json(name="title") val title: String? = null, 
	@Json(name="sub_title") val subTitle: String? = null
)
