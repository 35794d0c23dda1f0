/*
 * Request payload where typeId is required and cannot be null, while every other field accepts
 * null.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsInspirationScrawl2mgPostRequestBody(
	val typeId: Int,
	val imgFileId: String?,
	val backgroundColor: String?,
	val priority: Int? = null,
	val playId: Int? = null,
	val scene: String? = null
)
