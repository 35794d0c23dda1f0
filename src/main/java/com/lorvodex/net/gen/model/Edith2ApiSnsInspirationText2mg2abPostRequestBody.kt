/*
 * Request payload whose fields are all optional; because typeId is a BigDecimal, data-class
 * equality is scale-sensitive, so a typeId of 1.0 differs from 1.00.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ApiSnsInspirationText2mg2abPostRequestBody(
	val typeId: BigDecimal? = null,
	val text: String? = null,
	val lastTypeConfigId: BigDecimal? = null,
	val priority: Int? = null,
	val styleJson: String? = null,
	val scene: String? = null
)
