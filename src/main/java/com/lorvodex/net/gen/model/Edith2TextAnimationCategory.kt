/*
 * Groups text animations under a category string; either field may be null.
 */
package com.lorvodex.net.gen.model

public data class Edith2TextAnimationCategory(
	public val category: String? = null,
	public val textAnimations: Array<Edith2TextAnimation>? = null
)
