/*
 * Wraps an optional array of text animation categories in one response object.
 */
package com.lorvodex.net.gen.model

public data class Edith2TextAnimationOfCategoryResponse(
	 public val textAnimationOfCategory: Array<Edith2TextAnimationCategory>? = null
)
