/*
 * Wraps one optional text animation as a response body.
 */
package com.lorvodex.net.gen.model

public data class Edith2TextAnimationResponse(
	 public val textAnimation: Edith2TextAnimation? = null
)
