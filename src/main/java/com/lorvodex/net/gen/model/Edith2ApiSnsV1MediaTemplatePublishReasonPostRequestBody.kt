/*
 * Publish-reason payload; data-class equality compares the demos array by reference only.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBody(
	val demos: Array<ApiSnsV1MediaTemplatePublishReasonDemos>?
)
