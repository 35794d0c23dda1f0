/*
 * Holds the JSON adapter state for the publish-reason request body: a Moshi name table and a
 * single delegate adapter for the nullable array of demo entries.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils

class Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBodyJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBody>() {
	private lateinit var options: Options

	private lateinit var arrayOfApiSnsV1MediaTemplatePublishReasonDemosAdapter:
			GenericBase<Array<ApiSnsV1MediaTemplatePublishReasonDemos>?>

	override fun toString(): String = HashUtils.build(77,"GeneratedJsonAdapter(Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBody)")
}
