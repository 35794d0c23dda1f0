/*
 * Wraps an optional array of text animations as a response body.
 */
package com.lorvodex.net.gen.model

public data class Edith2TextAnimationsResponse(
	 public val textAnimations: Array<Edith2TextAnimation>? = null
)
