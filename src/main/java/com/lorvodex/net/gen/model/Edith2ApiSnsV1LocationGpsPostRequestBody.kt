/*
 * GPS upload payload; data-class equality compares the array by reference, not by its contents.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsV1LocationGpsPostRequestBody(
	val gpsList: Array<ApiSnsV1LocationGpsGpsList>?
)
