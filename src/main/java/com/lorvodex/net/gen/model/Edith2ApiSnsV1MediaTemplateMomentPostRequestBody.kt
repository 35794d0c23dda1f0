/*
 * Template moment payload carrying a single nullable file id, with no default value.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsV1MediaTemplateMomentPostRequestBody(
	val fileId: String?
)
