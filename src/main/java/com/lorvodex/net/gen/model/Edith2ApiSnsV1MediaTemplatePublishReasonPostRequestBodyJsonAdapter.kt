package com.lorvodex.net.gen.model

import app.base.GenericBase
import app.base.JsonOptions
import app.base.Moshi
import app.hash.HashUtils

class Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBodyJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBody>() {
	/**
	 * lateinit: reading before assignment throws UninitializedPropertyAccessException.
	 */
	private lateinit var options: JsonOptions

	/**
	 * The nullable type argument matches demos, which may be null.
	 */
	private lateinit var arrayOfApiSnsV1MediaTemplatePublishReasonDemosAdapter:
			GenericBase<Array<ApiSnsV1MediaTemplatePublishReasonDemos>?>

	override fun toString(): String = HashUtils.build(77,"GeneratedJsonAdapter(Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBody)")
}
