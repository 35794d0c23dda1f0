/*
 * Holds the JSON adapter state for the photo 3D request body: a Moshi name table and a single
 * delegate adapter for the nullable requests object.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils

class Edith2ApiSnsV1MediaAiPhoto3dPostRequestBodyJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ApiSnsV1MediaAiPhoto3dPostRequestBody>() {
	private lateinit var options: Options

	private lateinit var apiSnsV1MediaAiPhoto3dRequestsAdapter:
			GenericBase<ApiSnsV1MediaAiPhoto3dRequests?>

	override fun toString(): String = HashUtils.build(65,"GeneratedJsonAdapter(Edith2ApiSnsV1MediaAiPhoto3dPostRequestBody)")
}
