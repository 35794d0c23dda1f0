/*
 * Payload for the main-object segmentation call, where requests defaults to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsV1MediaAiMainobjectsegMainobjectsegPostRequestBody(
	val requests: ApiMediaV1MediaAiMainobjectsegMainobjectsegRequests? = null
)
