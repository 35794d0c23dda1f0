/*
 * Holds a nullable integer type code paired with a nullable name.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistPoiType(
	@Json(name="type") val type: Int? = null,
	@Json(name="name") val name: String? = null
)
